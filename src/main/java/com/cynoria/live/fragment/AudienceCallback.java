/*
 * Adapts OnToggleListener to a static LiveRoomAudienceFragment handler, which receives the flag
 * before the uid, the reverse of onToggle's parameter order.
 */
package com.cynoria.live.fragment;

import app.live.dialog.OnToggleListener;

public final class AudienceCallback implements OnToggleListener {

    public final LiveRoomAudienceFragment fragment;

    public AudienceCallback(LiveRoomAudienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onToggle(long uid, boolean isAnchor) {
        LiveRoomAudienceFragment.onAudienceListItemClick(fragment, isAnchor, uid);
    }

}
