/*
 * Provides the three ranking pages of a ViewPager2, one per entry in tabTitles. Each page is a
 * ContributeRankTabFragment for the same anchor.
 */
package com.cynoria.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynoria.live.fragment.rank.ContributeRankTabFragment;

public class ContributeRankTabPagerAdapter extends FragmentStateAdapter {
    private final String[] tabTitles = {"日榜", "周榜", "月榜"};
    private String mAnchorUid = null;

    public ContributeRankTabPagerAdapter(@NonNull FragmentActivity fragmentActivity, String anchorUid) {
        super(fragmentActivity);
        mAnchorUid = anchorUid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The fragment gets a one-based type, so pages 0, 1 and 2 pass 1, 2 and 3.
        return ContributeRankTabFragment.newInstance(mAnchorUid, position + 1);
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }

    public CharSequence getPageTitle(int position) {
        // The position must be 0 to 2, or the array lookup throws.
        return tabTitles[position];
    }
}
