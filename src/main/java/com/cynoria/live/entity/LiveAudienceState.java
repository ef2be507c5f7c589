/*
 * Records a viewer's moderation status in a room as four independent booleans: isManager,
 * isBanned, isKicking and isBacklist. equals, hashCode and toString use all four, so two states
 * are equal only when every flag matches. Nothing stops several flags from being true at once.
 */
package com.cynoria.live.entity;

/**
 * 用户禁言，踢出房间的状态
 */
public class LiveAudienceState {

    /*** 是否是房间管理员 **/
    private boolean isManager;

    /*** 是否禁言状态 **/
    private boolean isBanned;

    /*** 是否在踢出房间状态 **/
    private boolean isKicking;

    /*** 是否已被加入黑名单 **/
    private boolean isBacklist;

    public boolean canEqual(final Object other) {
        return other instanceof LiveAudienceState;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LiveAudienceState)) return false;

        final LiveAudienceState that = (LiveAudienceState) o;

        if (!that.canEqual(this)) return false;
        // Compares the flags through their getters in a fixed order, and the first mismatch
        // returns false.
        if (this.isManager() != that.isManager()) return false;
        if (this.isBanned() != that.isBanned()) return false;
        if (this.isKicking() != that.isKicking()) return false;
        return this.isBacklist() == that.isBacklist();
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each flag adds 79 when true and 97 when false, folded in as result*59. With all four
        // false: 156, then 9301, then 548856, then 32382601.
        result = result * PRIME + (this.isManager() ? 79 : 97);
        result = result * PRIME + (this.isBanned() ? 79 : 97);
        result = result * PRIME + (this.isKicking() ? 79 : 97);
        result = result * PRIME + (this.isBacklist() ? 79 : 97);
        return result;
    }

    public boolean isBacklist() {
        return this.isBacklist;
    }

    public boolean isBanned() {
        return this.isBanned;
    }

    public boolean isKicking() {
        return this.isKicking;
    }

    public boolean isManager() {
        return this.isManager;
    }

    /**
     * The setter names drop the is prefix, so bean tools see properties named backlist, banned,
     * kicking and manager.
     */
    public void setBacklist(final boolean isBacklist) {
        this.isBacklist = isBacklist;
    }

    public void setBanned(final boolean isBanned) {
        this.isBanned = isBanned;
    }

    public void setKicking(final boolean isKicking) {
        this.isKicking = isKicking;
    }

    public void setManager(final boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public String toString() {
        return "LiveAudienceState(isManager=" + this.isManager() + ", isBanned=" + this.isBanned() + ", isKicking=" + this.isKicking() + ", isBacklist=" + this.isBacklist() + ")";
    }
}
