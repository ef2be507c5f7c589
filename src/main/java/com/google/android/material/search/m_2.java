package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * Per animation frame, reshapes the container's clip with a corner size taken from b, c and the
 * animated fraction. The bounds stay fixed at d.
 */
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {
    public final SearchViewAnimationHelper a;
    public final float b;
    public final float c;
    public final Rect d;

    public m_2(SearchViewAnimationHelper q2, float f, float f2, Rect rect) {
        this.a = q2;
        this.b = f;
        this.c = f2;
        this.d = rect;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SearchViewAnimationHelper q2 = this.a;
        // The fraction runs from 0 to 1 whatever values the animator itself produces.
        float floatValue = valueAnimator.getAnimatedFraction();
        float cornerSize = com.google.android.material.animation.AnimationUtils.lerp(this.b, this.c, floatValue);
        // g is SearchViewAnimationHelper's private rootView (Material).
        ClippableRoundedCornerLayout container;
        try {
            java.lang.reflect.Field rootView = SearchViewAnimationHelper.class.getDeclaredField("rootView");
            rootView.setAccessible(true);
            container = (ClippableRoundedCornerLayout) rootView.get(q2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Rect bounds = this.d;
        container.updateClipBoundsAndCornerRadius(bounds.left, bounds.top, bounds.right, bounds.bottom, cornerSize);
    }
}
