/*
 * Feeds a ViewPager from a list of views that repeats without end: a near-unlimited page count
 * lets the pager keep scrolling, and each position wraps to a list index. Views are reused rather
 * than created per page, so destroyItem leaves them attached and instantiateItem re-attaches them.
 */
package com.cynoria.common.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
    public List views;
    public final int mode;

    public ViewListPagerAdapter(int mode) {
        this.mode = mode;
    }

    private final void destroyPrimaryItem(ViewGroup container, int position, Object object) {
    }

    private final void destroySecondaryItem(ViewGroup container, int position, Object object) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        switch (this.mode) {
            case 0:
            default:
                List list = this.views;
                // A single view gives a count of 1, so the pager cannot scroll. A null list or any
                // other size, including empty, gives Integer.MAX_VALUE.
                if (list != null && list.size() == 1) {
                    return 1;
                }
                return Integer.MAX_VALUE;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (this.mode) {
            case 0:
            default:
                View view = null;
                if (this.views.size() > 0) {
                    List list = this.views;
                    // Position 10 with 4 views picks index 2.
                    view = (View) list.get(position % list.size());
                    // A view still attached to this container from another position is detached
                    // first, since ViewGroup.addView throws for a child that already has a parent.
                    if (container.equals(view.getParent())) {
                        container.removeView(view);
                    }
                    container.addView(view);
                }
                // With an empty list the page object is null.
                return view;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        switch (this.mode) {
            case 0:
            default:
                // Each page object is the view itself, so identity identifies it.
                return view == object;
        }
    }
}
