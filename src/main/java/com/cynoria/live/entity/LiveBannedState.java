/*
 * Wraps a single banned flag with value equality, so two instances are equal exactly when their
 * flags match, and then they hash the same.
 */
package com.cynoria.live.entity;

public class LiveBannedState {

    private boolean isBanned;

    public boolean canEqual(final Object other) {
        return other instanceof LiveBannedState;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LiveBannedState)) return false;

        final LiveBannedState that = (LiveBannedState) o;

        if (!that.canEqual(this)) return false;

        return this.isBanned() == that.isBanned();
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // True contributes 79 and false 97, giving 59+79 = 138 or 59+97 = 156 as the only two
        // possible hash values.
        result = result * PRIME + (this.isBanned() ? 79 : 97);
        return result;
    }

    public boolean isBanned() {
        return this.isBanned;
    }

    public void setBanned(final boolean isBanned) {
        this.isBanned = isBanned;
    }

    @Override
    public String toString() {
        return "LiveBannedState(isBanned=" + this.isBanned() + ")";
    }
}
