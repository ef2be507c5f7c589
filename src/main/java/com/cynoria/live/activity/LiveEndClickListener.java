/*
 * Handles clicks for LiveEndActivity: kind 0 routes the tap to onBottomBackClick and every other
 * kind to onBackClick, each receiving the activity and the tapped view.
 */
package com.cynoria.live.activity;

import android.view.View;

public final class LiveEndClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveEndActivity activity;

    public LiveEndClickListener(LiveEndActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                LiveEndActivity.onBottomBackClick(activity, v);
                break;
            default:
                LiveEndActivity.onBackClick(activity, v);
                break;
        }
    }
}
