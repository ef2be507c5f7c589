/*
 * Forwards ViewPager page selections to a FamilyBannerLayout, storing the raw position and
 * reporting it reduced to a real page index.
 */
package com.cynoria.common.widget;

import androidx.viewpager.widget.ViewPager;

public final class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FamilyBannerLayout bannerLayout;

    @Override
    public final void onPageSelected(int position) {
        FamilyBannerLayout bannerLayout = this.bannerLayout;
        bannerLayout.currentPosition = position;
        // Modulo maps a looping index to a real page, e.g. position 7 with realCount 3 gives 1.
        bannerLayout.onRealPageSelected(position % bannerLayout.realCount);
    }

    public BannerPageChangeListener(FamilyBannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }
}
