/*
 * Sends each animation frame to LiveAnchorActivity together with the animator. Action 0 passes the
 * target as a HorizontalScrollView to onMarqueeAnimationUpdate, and any other code passes it as a
 * LinearLayout to onAnnouncementAnimUpdate.
 */
package com.cynoria.live.activity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public final class LiveAnchorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final ViewGroup target;

    public LiveAnchorAnimatorListener(int action, ViewGroup target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.action) {
            case 0:
                // This cast throws ClassCastException unless the target given with action 0 is a
                // HorizontalScrollView.
                LiveAnchorActivity.onMarqueeAnimationUpdate((HorizontalScrollView) this.target, animation);
                break;
            default:
                LiveAnchorActivity.onAnnouncementAnimUpdate((LinearLayout) this.target, animation);
                break;
        }
    }
}
