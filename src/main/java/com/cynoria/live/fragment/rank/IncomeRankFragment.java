/*
 * Shows a tab strip above a swipeable pager of income-ranking pages for one anchor, whose uid is
 * passed in through newInstance's arguments. onCreate keeps the uid, and onCreateView inflates a
 * view binding that is released in onDestroyView. In onViewCreated, a listener restyles tabs on
 * selection through TabStyleHelper, a pager adapter built from the activity and the uid supplies
 * the pages, and TabLayoutMediator builds one tab per page with the adapter's page titles.
 */
package com.cynoria.live.fragment.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.live.adapter.IncomeRankTabPagerAdapter;
import com.cynoria.live.databinding.FragmentIncomeRankBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

import app.flow.TabStyleHelper;

public class IncomeRankFragment extends Fragment {
    private static final String TAG = "IncomeRankFragment";

    private FragmentIncomeRankBinding mBinding;
    private String mAnchorUid;

    /**
     * Labels a tab with the adapter's title for that position, matching the mediator lambda in
     * onViewCreated.
     */
    public static void setTabTitle(IncomeRankTabPagerAdapter incomeRankTabPagerAdapter, TabLayout.Tab tab, int position) {
        tab.setText(incomeRankTabPagerAdapter.getPageTitle(position));
    }

    /**
     * onCreate reads the uid back from the "anchorUid" key, and the arguments outlive system
     * recreation of the fragment.
     */
    public static IncomeRankFragment newInstance(String anchorUid) {
        IncomeRankFragment fragment = new IncomeRankFragment();
        Bundle args = new Bundle();
        args.putString("anchorUid", anchorUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAnchorUid = getArguments().getString("anchorUid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentIncomeRankBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here avoids keeping a destroyed view tree alive, so mBinding must
        // not be touched after the view is destroyed.
        mBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = mBinding.liveIncomeRankTabLayout;
        ViewPager2 viewPager2 = mBinding.liveIncomeRankViewPager;
        // Adding the listener before attach lets the mediator's own tab selection during attach
        // get styled too.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabStyleHelper.updateTabStyle(requireContext(), tabLayout, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabStyleHelper.updateTabStyle(requireContext(), tabLayout, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        IncomeRankTabPagerAdapter viewPagerFragmentStateAdapter = new IncomeRankTabPagerAdapter(requireActivity(), mAnchorUid);
        viewPager2.setAdapter(viewPagerFragmentStateAdapter);

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout,
                viewPager2,
                (tab, position) -> tab.setText(viewPagerFragmentStateAdapter.getPageTitle(position)));
        tabLayoutMediator.attach();

        // Default Display
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        // With no pages getTabAt(0) returns null and requireNonNull throws NullPointerException;
        // selecting a tab that is already current is reported to the listener as a reselection,
        // which it ignores.
        Objects.requireNonNull(firstTab).select();
        // false moves to page 0 at once without animating the scroll.
        viewPager2.setCurrentItem(0, false);
    }
}
