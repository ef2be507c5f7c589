package com.cynoria.live.fragment;

import android.view.View;

import com.cynoria.live.entity.PkingAnchorInfo;

/**
 * Kinds 0 and 1 go to the three-anchor PK handlers and kinds 2 to 4 to the four-anchor ones. Any
 * other value goes to the two-anchor handler. Every handler receives the PK anchor info bound at
 * construction, not info read at click time.
 */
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
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment f = fragment;
                PkingAnchorInfo pkInfo = info;
                LiveRoomAudienceFragment.onThreeAnchorPkViewClick(f, pkInfo, view);
                break;
            case 1:
                LiveRoomAudienceFragment f2 = fragment;
                PkingAnchorInfo pkInfo2 = info;
                LiveRoomAudienceFragment.invokeThreeAnchorPkClick(f2, pkInfo2, view);
                break;
            case 2:
                LiveRoomAudienceFragment f3 = fragment;
                PkingAnchorInfo pkInfo3 = info;
                LiveRoomAudienceFragment.handleFourAnchorPkClick(f3, pkInfo3, view);
                break;
            case 3:
                LiveRoomAudienceFragment f4 = fragment;
                PkingAnchorInfo pkInfo4 = info;
                LiveRoomAudienceFragment.handleFourAnchorPkView(f4, pkInfo4, view);
                break;
            case 4:
                LiveRoomAudienceFragment f5 = fragment;
                PkingAnchorInfo pkInfo5 = info;
                LiveRoomAudienceFragment.handleFourAnchorPkDetail(f5, pkInfo5, view);
                break;
            default:
                LiveRoomAudienceFragment f6 = fragment;
                PkingAnchorInfo pkInfo6 = info;
                LiveRoomAudienceFragment.onTwoAnchorPkViewClickFor(f6, pkInfo6, view);
                break;
        }
    }
}
