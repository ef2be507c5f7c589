/*
 * Forwards a view click, with the captured fragment and anchor info, to one of two static handlers
 * on LiveRoomAudienceFragment, chosen by the kind fixed at construction.
 */
package com.cynoria.live.fragment;

import android.view.View;

import com.cynoria.live.entity.LiveAnchorInfo;

public final class AnchorClickListener implements View.OnClickListener {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;
    public final LiveAnchorInfo info;

    public AnchorClickListener(LiveRoomAudienceFragment fragment, LiveAnchorInfo info, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 selects handleAnchorAvatarInfo; every other value, negatives included, falls
        // to the default handler.
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.handleAnchorAvatarInfo(fragment, info, view);
                break;
            default:
                LiveRoomAudienceFragment.handleAnchorAvatarInfoClick(fragment, info, view);
                break;
        }
    }
}
