/*
 * Adapts the toggle callback to LiveAnchorActivity.onAudienceAvatarInit, passing the toggled id
 * and its active flag through unchanged along with the held activity.
 */
package com.cynoria.live.activity;

import app.live.dialog.OnToggleListener;

public final class LiveStateListener implements OnToggleListener {
    public final LiveAnchorActivity activity;

    public LiveStateListener(LiveAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(long id, boolean isActive) {
        LiveAnchorActivity.onAudienceAvatarInit(activity, id, isActive);
    }
}
