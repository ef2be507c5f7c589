/*
 * Supplies the two pages of a ViewPager2 for choosing between starting a PK and starting a
 * connection with another anchor. The tabTitles array sets both the page count and the titles.
 * createFragment builds the matching list fragment for each position and keeps a reference to the
 * latest instance, so the host can reach that page through the getters.
 */
package com.cynoria.live.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynoria.live.fragment.InviteConnMicAnchorListFragment;
import com.cynoria.live.fragment.InvitePkAnchorListFragment;

public class AnchorPkOptTabPagerAdapter extends FragmentStateAdapter {
    private final String[] tabTitles = {"发起PK", "发起连线"};
    private String mAnchorUid = null;

    private InvitePkAnchorListFragment mPkFragment = null;
    private InviteConnMicAnchorListFragment mConnMicFragment = null;

    public AnchorPkOptTabPagerAdapter(@NonNull FragmentActivity fragmentActivity, String anchorUid) {
        super(fragmentActivity);
        mAnchorUid = anchorUid;
    }

    @Override
    public Fragment createFragment(int position) {
        // 每个标签页返回对应的Fragment
        if (position == 0) {
            mPkFragment = InvitePkAnchorListFragment.newInstance();
            return mPkFragment;
        } else {
            // Any position other than 0 lands here, so adding a third title would give a second
            // connection page rather than a new kind of page.
            mConnMicFragment = InviteConnMicAnchorListFragment.newInstance();
            return mConnMicFragment;
        }
    }

    /**
     * Returns null until ViewPager2 has asked for page 0, and after the page is recreated it
     * returns the newest instance.
     */
    public InvitePkAnchorListFragment getPkFragment() {
        return mPkFragment;
    }

    public InviteConnMicAnchorListFragment getConnMicFragment() {
        return mConnMicFragment;
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }

    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
