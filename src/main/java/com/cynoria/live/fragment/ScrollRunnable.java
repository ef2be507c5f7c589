/*
 * Runs one of two marquee routines on LiveRoomAudienceFragment with a scroll view and its content
 * layout. Which routine runs is fixed by the constructor used, not by a kind argument.
 */
package com.cynoria.live.fragment;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public final class ScrollRunnable implements Runnable {

    public final int kind;
    public final LiveRoomAudienceFragment fragment;
    public final HorizontalScrollView scrollView;
    public final LinearLayout container;

    /**
     * Passing container before scrollView selects kind 0, runSeamlessMarquee.
     */
    public ScrollRunnable(LiveRoomAudienceFragment fragment, LinearLayout container, HorizontalScrollView scrollView) {
        this.kind = 0;
        this.fragment = fragment;
        this.container = container;
        this.scrollView = scrollView;
    }

    /**
     * Swapping the two view arguments selects kind 1, runTrueSeamlessMarquee; run passes the views
     * in the same order either way.
     */
    public ScrollRunnable(LiveRoomAudienceFragment fragment, HorizontalScrollView scrollView, LinearLayout container) {
        this.kind = 1;
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.container = container;
    }

    @Override
    public final void run() {
        LiveRoomAudienceFragment f = fragment;
        HorizontalScrollView sv = scrollView;
        LinearLayout cont = container;
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.runSeamlessMarquee(f, sv, cont);
                break;
            default:
                LiveRoomAudienceFragment.runTrueSeamlessMarquee(f, sv, cont);
                break;
        }
    }
}
