/*
 * Handles clicks by passing the activity, the bound PkingAnchorInfo, the captured ImageView and
 * the clicked view to LiveAnchorActivity.handleFourAnchorPkViewClick. Every branch, from code 0
 * through the default, makes that same call. The action code stored at construction therefore does
 * not change what a click does; listeners differ only in the info and image view they capture.
 */
package com.cynoria.live.activity;

import android.view.View;
import android.widget.ImageView;

import com.cynoria.live.entity.PkingAnchorInfo;

public final class LiveAnchorPkImageClickListener implements View.OnClickListener {
    public final int action;
    public final LiveAnchorActivity activity;
    public final PkingAnchorInfo info;
    /**
     * Passed along separately from the clicked view v, so the helper receives both the view that
     * fired and this image view.
     */
    public final ImageView imageView;

    public LiveAnchorPkImageClickListener(LiveAnchorActivity activity, PkingAnchorInfo info, ImageView imageView, int action) {
        this.action = action;
        this.activity = activity;
        this.info = info;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                LiveAnchorActivity.handleFourAnchorPkViewClick(this.activity, this.info, this.imageView, v);
                break;
            case 1:
                LiveAnchorActivity.handleFourAnchorPkViewClick(this.activity, this.info, this.imageView, v);
                break;
            case 2:
                LiveAnchorActivity.handleFourAnchorPkViewClick(this.activity, this.info, this.imageView, v);
                break;
            case 3:
                LiveAnchorActivity.handleFourAnchorPkViewClick(this.activity, this.info, this.imageView, v);
                break;
            case 4:
                LiveAnchorActivity.handleFourAnchorPkViewClick(this.activity, this.info, this.imageView, v);
                break;
            default:
                LiveAnchorActivity.handleFourAnchorPkViewClick(this.activity, this.info, this.imageView, v);
                break;
        }
    }
}
