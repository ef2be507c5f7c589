/*
 * Gives ViewPager2 one IncomeRankTabFragment per tab, each for the same anchor uid. The page count
 * and the titles both come from tabTitles, so adding a title adds a page.
 */
package com.cynoria.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynoria.live.fragment.rank.IncomeRankTabFragment;

public class IncomeRankTabPagerAdapter extends FragmentStateAdapter {

    private final String[] tabTitles = new String[]{"日榜", "周榜", "月榜"};
    private String mAnchorUid;

    public IncomeRankTabPagerAdapter(@NonNull FragmentActivity fragmentActivity, String mAnchorUid) {
        super(fragmentActivity);
        this.mAnchorUid = mAnchorUid;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Fragments get a 1-based tab index, so page 0 becomes tab 1 and page 2 becomes tab 3.
        int tabIndex = position + 1;
        return IncomeRankTabFragment.newInstance(mAnchorUid, tabIndex);
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }

    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
