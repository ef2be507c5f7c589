/*
 * Keeps a banner layout in step with its pager: each page selection stores the raw pager position
 * and selects the real page it wraps to.
 */
package com.cynoria.common.widget;

import androidx.viewpager.widget.ViewPager;

public final class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final WlBannerLayout layout;

    public BannerPageListener(WlBannerLayout wlBannerLayout) {
        this.layout = wlBannerLayout;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        this.layout.position = position;
        // With pageCount 3, position 7 selects page 1; a pageCount of 0 makes the modulo throw
        // ArithmeticException.
        this.layout.selectPage(position % this.layout.pageCount);
    }
}
