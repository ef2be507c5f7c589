/*
 * Shows tabs over swipeable pages. getViewBinding inflates activity_family, requires its TabLayout
 * and ViewPager2, and keeps them in a ResultHandler used as the binding. onCreateNew reads both
 * views back, adds a tab-selection listener, sets an InviteTabPagerAdapter on the pager and links
 * tabs to pages with a TabLayoutMediator. getInitData loads nothing.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.map.ResultHandler;
import app.adapter.list.InviteTabPagerAdapter;
import com.google.android.material.tabs.TabLayoutMediator;

public class FamilyActivity extends BaseActivity {
    /**
     * Written by getViewBinding and read in onCreateNew, so the binding must be built before
     * onCreateNew runs.
     */
    public ResultHandler binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_family, null, false);
        int id = R.id.familyTabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.familyViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The tab layout is stored as delegate and the pager as listener; onCreateNew
                // casts them back from those fields.
                return binding = new ResultHandler((LinearLayout) view, tabLayout, viewPager, 4, false);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_service_menu_family));

        // 初始化TabLayout和ViewPager2
        ResultHandler binding = this.binding;
        TabLayout tabLayout = (TabLayout) binding.delegate;
        ViewPager2 viewPager = (ViewPager2) binding.listener;

        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, tabLayout, 2));
        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // attach creates one tab per adapter page and keeps tabs and pages in sync;
        // ScreenCallbacks, given the adapter, is passed as the mediator's tab configuration
        // strategy.
        new TabLayoutMediator(tabLayout, viewPager,
                new androidx.constraintlayout.core.state.ScreenCallbacks(15, adapter)
        ).attach();
    }

    @Override
    public final void getInitData() {
    }
}
