package com.cynoria.user.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Lets a scrollable first child keep drags along the enclosing ViewPager2's axis until it can no
 * longer scroll that way.
 */
public class NestedScrollableHost extends FrameLayout {

    public float downX = 0f;
    public float downY = 0f;

    public final int touchSlop;

    public NestedScrollableHost(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Only the first child is checked; an empty host yields null.
     */
    private View getChildView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private ViewPager2 getParentViewPager() {
        ViewParent v = getParent();
        // The top of the hierarchy is not a View, so stop there instead of casting it
        while (v instanceof View && !(v instanceof ViewPager2)) {
            v = v.getParent();
        }
        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    /**
     * A positive delta (finger moving right or down) asks whether the child can scroll toward its
     * start. Orientation 0 is horizontal, 1 is vertical, and anything else throws.
     */
    public final boolean canChildScroll(int orientation, float delta) {
        // Example: delta 12f gives direction -1. A delta of 0 gives direction 0.
        int direction = (int) -Math.signum(delta);
        View childView = getChildView();
        if (childView == null) {
            return false;
        }
        switch (orientation) {
            case 0:
                return childView.canScrollHorizontally(direction);
            case 1:
                return childView.canScrollVertically(direction);
            default:
                throw new IllegalArgumentException("Unknown orientation: " + orientation);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // 1. Only act when the child can scroll along the parent ViewPager2's orientation
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way, the host leaves every event to the pager.
            if (canChildScroll(orientation, -1f)
                    || canChildScroll(orientation, 1f)) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // 2. Remember the coordinates where the touch started
                    downX = ev.getX();
                    downY = ev.getY();
                    // 3. Disallow parent to intercept touch events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    // 4. Distance moved since the touch started
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // 5. Halve the distance along the ViewPager2's orientation
                    float scale = isVpHorizontal ? Math.abs(dx) * 0.5f : Math.abs(dx);
                    float scaledDy = isVpHorizontal ? Math.abs(dy) : Math.abs(dy) * 0.5f;
                    // 6. Movements within the touch slop are ignored
                    if (scale > touchSlop || scaledDy > touchSlop) {
                        // Example for a horizontal pager: dx 40 and dy 30 scale to 20 and 30, so
                        // the gesture counts as vertical and the pager may intercept.
                        if (isVpHorizontal == (scaledDy > scale)) {
                            // 7. Gesture is perpendicular to the ViewPager2's orientation: allow parent to intercept
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // 8. Gesture is along the ViewPager2's orientation: keep it in the child while it can scroll that way, otherwise let the parent take it
                            if (canChildScroll(orientation, isVpHorizontal ? dx : dy)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        // The host never intercepts itself; it only toggles whether the parent may.
        return super.onInterceptTouchEvent(ev);
    }
}
