/*
 * Wraps a scrollable first child inside a ViewPager2 and, during interception, toggles
 * requestDisallowInterceptTouchEvent on its own parent so the child keeps drags it can scroll and
 * yields the rest. ACTION_DOWN records the touch point and blocks interception. Each ACTION_MOVE
 * measures displacement from that point and, once past the slop, decides by the pager's axis and
 * canScrollInOrientation. The view's own interception always falls back to FrameLayout.
 */
package com.cynoria.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 用于解决ViewPager2和内部可滚动子View嵌套滑动的冲突问题
 * 其原理是监听触摸事件，之后根据其滑动方向，决定是否允许父布局拦截触摸事件。
 */
public final class NestedScrollInterceptLayout extends FrameLayout {

    /**
     * Pixel distance a scaled displacement must exceed before the gesture direction is decided.
     */
    public int touchSlop;
    /**
     * Point of the last ACTION_DOWN; every ACTION_MOVE measures dx and dy from here.
     */
    public float downX;
    public float downY;

    public NestedScrollInterceptLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // 向上查找最近的ViewPager2
        View curParent = (View) getParent();
        // Stops at the nearest ViewPager2 ancestor, or at null when the chain ends without one.
        while (curParent != null && !(curParent instanceof ViewPager2)) {
            curParent = (View) curParent.getParent();
        }
        ViewPager2 target = (ViewPager2) curParent;
        if (target != null) {
            int orientation = target.getOrientation();
            // 子View在该方向上两侧都不能滚动时，不做处理
            if (!canScrollInOrientation(orientation, -1.0f) && !canScrollInOrientation(orientation, 1.0f)) {
                return super.onInterceptTouchEvent(e);
            }

            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
                // 按下时先禁止父布局拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;

                boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                // 沿ViewPager2滑动方向的位移按0.5缩放，另一轴的位移不缩放
                float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

                // Below the slop nothing changes, so small jitters keep the ACTION_DOWN setting.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // E.g. horizontal pager, dx 40, dy 30: scaledDx 20, scaledDy 30, so this is
                    // true and the parent may intercept.
                    boolean notAllowToIntercept = (isVpHorizontal == (scaledDy > scaledDx));
                    if (notAllowToIntercept) {
                        // 手势与ViewPager2方向垂直，允许父布局拦截
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 手势与ViewPager2方向平行，根据子View能否朝该方向滚动决定是否禁止父布局拦截
                        if (canScrollInOrientation(orientation, isVpHorizontal ? dx : dy)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // The child is at its edge in the drag direction, so the pager may
                            // take the gesture.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    public final boolean canScrollInOrientation(int orientation, float deltaFromTouch) {
        // Negated since a positive drag reveals content toward the start; delta 25 gives direction
        // -1, delta 0 gives 0.
        int direction = (int) -Math.signum(deltaFromTouch);
        // With no child every query is false, so interception keeps the default behaviour.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return false;
        }
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                return child.canScrollHorizontally(direction);
            case ViewPager2.ORIENTATION_VERTICAL:
                return child.canScrollVertically(direction);
            default:
                // Reached only for an orientation other than the two ViewPager2 constants.
                throw new IllegalArgumentException("Unknown orientation: " + orientation);
        }
    }
}
