// Stand-in for shizhefei's SViewPager (com.shizhefei.view.viewpager.SViewPager): a ViewPager whose
// swiping can be turned off (setCanScroll(false)); then pages change only from code or tab clicks,
// without the slide animation. `a` (as the code spells it) is that switch.
package com.shizhefei.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SViewPager extends ViewPager {
    /** true: the user may swipe between pages. */
    public boolean a = true;

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        a = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return a && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return a && super.onTouchEvent(ev);
    }
}
