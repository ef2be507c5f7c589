/*
 * Hosts the tabbed moments screen: a TabLayout tied to a ViewPager2 of MomentsTabFragment pages,
 * opened on tab 1. Each page reads this fragment's public tabLayout to decide which feed type to
 * request, so a page needs a back-reference here before it can load. Page 1 gets that reference
 * during creation, and the others get it from MomentsPageListener when selected.
 */
package app.moments.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.moments.R;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.TabSelectionListener;

import java.util.Objects;

import app.live.UserHomePagerAdapter;
import com.google.android.material.tabs.TabLayoutMediator;

public class MomentsFragment extends Fragment {
    /**
     * Public so each MomentsTabFragment can read the selected position when it builds its request.
     */
    public TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moments, container, false);

        tabLayout = view.findViewById(R.id.momentsTabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.momentsViewPager);

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(3, this));

        UserHomePagerAdapter pagerAdapter = new UserHomePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // The mediator keeps tab and page selection in step, so tapping a tab also moves the
        // pager.
        new TabLayoutMediator(tabLayout, viewPager, new MultiActionListener(3, pagerAdapter)).attach();

        var tab = tabLayout.getTabAt(1);
        Objects.requireNonNull(tab);
        tab.select();
        // Tab 1 is selected and the pager jumps to page 1 without animation, so the screen opens
        // on the feed that sends type 1 and shows the topic row. The next line then hands page 1's
        // fragment its back-reference directly, which needs the adapter's pages list to hold a
        // MomentsTabFragment at index 1.
        viewPager.setCurrentItem(1, false);
        ((MomentsTabFragment) ((java.util.ArrayList) pagerAdapter.pages).get(1)).momentsFragment = this;
        // Registered after the initial jump, so later selections are what hand the back-reference
        // to each page and reload it.
        viewPager.registerOnPageChangeCallback(new MomentsPageListener(this, pagerAdapter));

        LinearLayout postMomentBtn = view.findViewById(R.id.tv_post_moment_btn);
        postMomentBtn.setOnClickListener(new androidx.navigation.ScreenClickListener(11, this));

        return view;
    }
}
