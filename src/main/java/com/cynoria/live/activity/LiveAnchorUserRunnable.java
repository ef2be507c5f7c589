/*
 * Delivers a User to one LiveAnchorActivity static helper picked by the action code: 0 goes to
 * onC2CUserInfoLoaded, 1 to onPkInvite, 2 to onC2CUserInfoUpdated, 3 to onChatGroupUserLoaded, and
 * any other value to onChatGroupUser. The activity and user are fixed at construction and passed
 * unchanged, so every run() repeats the same call.
 */
package com.cynoria.live.activity;

import com.cynoria.common.entity.User;

public final class LiveAnchorUserRunnable implements Runnable {
    public final int action;
    public final LiveAnchorActivity activity;
    public final User user;

    public LiveAnchorUserRunnable(LiveAnchorActivity activity, User user, int action) {
        this.action = action;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LiveAnchorActivity.onC2CUserInfoLoaded(this.activity, this.user);
                break;
            case 1:
                LiveAnchorActivity.onPkInvite(this.activity, this.user);
                break;
            case 2:
                LiveAnchorActivity.onC2CUserInfoUpdated(this.activity, this.user);
                break;
            case 3:
                LiveAnchorActivity.onChatGroupUserLoaded(this.activity, this.user);
                break;
            default:
                LiveAnchorActivity.onChatGroupUser(this.activity, this.user);
                break;
        }
    }
}
