/*
 * Handles clicks on anchor PK views by forwarding the activity, the bound PkingAnchorInfo and the
 * clicked view to a LiveAnchorActivity static helper chosen by the action code. Codes 0 and 1 each
 * reach their own three-anchor helper. Codes 2, 3 and any other value all reach the same
 * four-anchor helper, so those codes behave the same.
 */
package com.cynoria.live.activity;

import android.view.View;

import com.cynoria.live.entity.PkingAnchorInfo;

public final class LiveAnchorPkClickListener implements View.OnClickListener {
    public final int action;
    public final LiveAnchorActivity activity;
    public final PkingAnchorInfo info;

    public LiveAnchorPkClickListener(LiveAnchorActivity activity, PkingAnchorInfo info, int action) {
        this.action = action;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                LiveAnchorActivity.callSetThreeAnchorPkViewLambda49(this.activity, this.info, v);
                break;
            case 1:
                LiveAnchorActivity.callSetThreeAnchorPkViewLambda51(this.activity, this.info, v);
                break;
            case 2:
                LiveAnchorActivity.callSetFourAnchorPkViewLambda(this.activity, this.info, v);
                break;
            case 3:
                LiveAnchorActivity.callSetFourAnchorPkViewLambda(this.activity, this.info, v);
                break;
            default:
                LiveAnchorActivity.callSetFourAnchorPkViewLambda(this.activity, this.info, v);
                break;
        }
    }
}
