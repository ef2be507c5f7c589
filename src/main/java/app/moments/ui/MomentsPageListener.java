/*
 * On each pager selection, gives the selected MomentsTabFragment its host reference and reloads it
 * for that position.
 */
package app.moments.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.live.UserHomePagerAdapter;

public final class MomentsPageListener extends ViewPager2.OnPageChangeCallback {
    public final MomentsFragment fragment;
    public final UserHomePagerAdapter pagerAdapter;

    public MomentsPageListener(MomentsFragment fragment, UserHomePagerAdapter pagerAdapter) {
        this.fragment = fragment;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The adapter's pages list is indexed by pager position, and every entry is cast to
        // MomentsTabFragment.
        MomentsTabFragment tabFragment = (MomentsTabFragment) ((java.util.ArrayList) pagerAdapter.pages).get(position);
        tabFragment.momentsFragment = fragment;
        // setTabVisible resets to page 1, so each switch to a tab re-fetches its first page.
        tabFragment.setTabVisible(position);
    }
}
