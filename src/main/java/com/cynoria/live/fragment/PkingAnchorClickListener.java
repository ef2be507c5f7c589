/*
 * Forwards a click, with the captured fragment and PkingAnchorInfo, to one of six static
 * LiveRoomAudienceFragment handlers for the two-, three- and four-anchor PK views, the one used
 * being fixed by the kind given when the listener is built.
 */
package com.cynoria.live.fragment;

import android.view.View;

import com.cynoria.live.entity.PkingAnchorInfo;

public final class PkingAnchorClickListener implements View.OnClickListener {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;
    public final PkingAnchorInfo info;

    public PkingAnchorClickListener(LiveRoomAudienceFragment fragment, PkingAnchorInfo info, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 pick the three-anchor handlers and 2 to 4 the four-anchor ones; the
        // two-anchor handler is the default, so any kind outside 0 to 4 lands there.
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.onThreeAnchorPkViewClick(fragment, info, view);
                break;
            case 1:
                LiveRoomAudienceFragment.invokeThreeAnchorPkClick(fragment, info, view);
                break;
            case 2:
                LiveRoomAudienceFragment.handleFourAnchorPkClick(fragment, info, view);
                break;
            case 3:
                LiveRoomAudienceFragment.handleFourAnchorPkView(fragment, info, view);
                break;
            case 4:
                LiveRoomAudienceFragment.handleFourAnchorPkDetail(fragment, info, view);
                break;
            default:
                LiveRoomAudienceFragment.onTwoAnchorPkViewClickFor(fragment, info, view);
                break;
        }
    }
}
