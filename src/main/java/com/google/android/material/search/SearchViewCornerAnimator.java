package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * Per animation frame, reshapes the container's clip with a corner size taken from fromCornerSize,
 * toCornerSize and the animated fraction. The bounds stay fixed at bounds.
 */
public final class SearchViewCornerAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SearchViewAnimationHelper helper;
    public final float fromCornerSize;
    public final float toCornerSize;
    public final Rect bounds;

    public SearchViewCornerAnimator(SearchViewAnimationHelper helper, float fromCornerSize, float toCornerSize, Rect bounds) {
        this.helper = helper;
        this.fromCornerSize = fromCornerSize;
        this.toCornerSize = toCornerSize;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SearchViewAnimationHelper helper = this.helper;
        // The fraction runs from 0 to 1 whatever values the animator itself produces.
        float fraction = valueAnimator.getAnimatedFraction();
        float cornerSize = com.google.android.material.animation.AnimationUtils.lerp(this.fromCornerSize, this.toCornerSize, fraction);
        // rootView is SearchViewAnimationHelper's private field (Material).
        ClippableRoundedCornerLayout container;
        try {
            java.lang.reflect.Field rootView = SearchViewAnimationHelper.class.getDeclaredField("rootView");
            rootView.setAccessible(true);
            container = (ClippableRoundedCornerLayout) rootView.get(helper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Rect bounds = this.bounds;
        container.updateClipBoundsAndCornerRadius(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerSize);
    }
}
