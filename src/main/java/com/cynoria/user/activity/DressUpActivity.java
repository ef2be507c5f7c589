/*
 * Dress-up screen that pairs a TabLayout with a ViewPager2 whose pages come from
 * InviteTabPagerAdapter, linked through TabLayoutMediator. All of the setup happens in
 * onCreateNew, which reads the binding, so getViewBinding must have run first. getInitData does
 * nothing.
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
import com.google.android.material.tabs.TabLayoutMediator;

public class DressUpActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public TabsLayoutBinding binding;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_service_menu_dress_up));


        // This reads the binding inside onCreateNew, so an unbuilt binding would throw here.
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager2 = binding.pager;
        // The selection listener is added before the pager gets its adapter.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, tabLayout, 1));

        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);

        viewPager2.setAdapter(adapter);

        // attach must follow setAdapter, because TabLayoutMediator throws IllegalStateException
        // when the ViewPager2 has no adapter. ScreenCallbacks with code 14 is given the adapter
        // and acts as the tab configuration strategy.
        new TabLayoutMediator(tabLayout, viewPager2, new androidx.constraintlayout.core.state.ScreenCallbacks(14, adapter)).attach();

    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_dress_up, null, false);
        int id = R.id.dressUpTabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.dressUpViewPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                // The final argument, 0, is passed as is. The root must be a LinearLayout for the
                // cast.
                binding = new TabsLayoutBinding((LinearLayout) view, tabLayout, pager, 0);
                return binding;
            }
        }
        // Reached when either lookup returned null, and id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty because all of this screen's setup is done in onCreateNew.
     */
    @Override
    public final void getInitData() {

    }

}
