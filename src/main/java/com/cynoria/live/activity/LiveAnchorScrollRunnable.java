/*
 * Runs the marquee scroll on the anchor screen, with the branch chosen by which constructor is
 * used rather than by a code argument. Passing the scroll view before the content layout sets
 * action 0, which runs runSeamlessMarquee. Passing the content layout first sets action 1, which
 * runs callMarqueeAnimationLambda. Both helpers receive the activity, scroll view and layout in
 * the same order.
 */
package com.cynoria.live.activity;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public final class LiveAnchorScrollRunnable implements Runnable {
    public final int action;
    public final LiveAnchorActivity activity;
    public final HorizontalScrollView scrollView;
    public final LinearLayout contentLayout;

    public LiveAnchorScrollRunnable(LiveAnchorActivity activity, HorizontalScrollView scrollView, LinearLayout contentLayout) {
        this.action = 0;
        this.activity = activity;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    public LiveAnchorScrollRunnable(LiveAnchorActivity activity, LinearLayout contentLayout, HorizontalScrollView scrollView) {
        this.action = 1;
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LiveAnchorActivity.runSeamlessMarquee(this.activity, this.scrollView, this.contentLayout);
                break;
            default:
                LiveAnchorActivity.callMarqueeAnimationLambda(this.activity, this.scrollView, this.contentLayout);
                break;
        }
    }
}
