/*
 * Holds one anchor's user id, channel name, PK end time and invite flag, read and written only
 * through getters and setters; the Long fields stay null until set and canInvite starts false.
 */
package com.cynoria.live.entity;

public class RandomPkAnchorInfo {
    private Long anchorUserId;
    private Long pkEndTime;
    private String channelName;
    private boolean canInvite;

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public String getChannelName() {
        return channelName;
    }

    public Long getPkEndTime() {
        return pkEndTime;
    }

    public boolean isCanInvite() {
        return canInvite;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setCanInvite(boolean canInvite) {
        this.canInvite = canInvite;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPkEndTime(Long pkEndTime) {
        this.pkEndTime = pkEndTime;
    }
}
