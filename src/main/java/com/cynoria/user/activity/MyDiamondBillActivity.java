/*
 * Shows a diamond bill screen made of a tab strip tied to a swipeable pager. getViewBinding
 * inflates the layout and stores the binding. getInitData then connects the tabs, the pager
 * adapter and the mediator that keeps them in step, so getViewBinding has to run before
 * getInitData.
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

import app.adapter.list.InviteTabPagerAdapter;
import app.ui.binding2.TabsLayoutBinding;
import helper.ActivityHelper;
import com.google.android.material.tabs.TabLayoutMediator;

public class MyDiamondBillActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public TabsLayoutBinding binding;

    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.bill));
    }

    @Override
    public final void getInitData() {
        ActivityHelper.init(this);

        // The selection listener is registered before the mediator is attached, so it is already
        // in place when attach() fills the tab strip.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(2, this));
        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);
        binding.pager.setAdapter(adapter);
        // attach() creates one tab for each adapter page and keeps tab selection and pager swipes
        // in sync; the third argument sets up each tab and receives the same adapter the pager
        // uses.
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                new androidx.constraintlayout.core.state.ScreenCallbacks(24, adapter)).attach();
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_diamond_bill, null, false);
        // The id is stored before each lookup, so a missing view is the one named in the
        // exception. For example, if tl_my_bill is found but vp_my_bill is not, id already holds
        // vp_my_bill when the message is built.
        int id = R.id.tl_my_bill;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.vp_my_bill;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                // The root view must be a LinearLayout, or this cast throws ClassCastException.
                binding = new TabsLayoutBinding((LinearLayout) view, tabLayout, pager, 1);
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
