/*
 * Passes each ValueAnimator frame to a static LiveRoomAudienceFragment updater, for an
 * announcement LinearLayout when kind is 0 or a marquee HorizontalScrollView for any other kind.
 */
package com.cynoria.live.fragment;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final ViewGroup container;

    public ScrollAnimationListener(int kind, ViewGroup container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // container is held as a ViewGroup and cast per kind, so the view type given at
        // construction must match the kind or ClassCastException is thrown.
        switch (kind) {
            case 0:
                LiveRoomAudienceFragment.updateAnnouncementAnimation((LinearLayout) container, animation);
                break;
            default:
                LiveRoomAudienceFragment.updateMarqueeAnimation((HorizontalScrollView) container, animation);
                break;
        }
    }
}
