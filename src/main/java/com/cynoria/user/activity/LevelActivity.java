/*
 * Shows a tabbed level screen. getViewBinding inflates the layout, requires the tab layout, pager
 * and bottom spacer, and stores them in an AppBindingHolder. onCreateNew then takes the tab layout
 * and pager back out of the holder's slots, adds a tab listener, gives the pager an
 * InviteTabPagerAdapter and links the two with a TabLayoutMediator. All setup happens in
 * onCreateNew; getInitData does nothing.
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
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.adapter.list.InviteTabPagerAdapter;
import app.ui.AppBindingHolder;

public class LevelActivity extends BaseActivity {

    public static final int defaultValue = 0;
    public AppBindingHolder binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_level, null, false);
        // Each nested check moves id forward, so on failure id names the first view that was not
        // found.
        int id = R.id.levelTabLayout;
        TabLayout levelTabLayout = ViewBindings.findChildViewById(view, id);
        if (levelTabLayout != null) {
            id = R.id.levelViewPager;
            ViewPager2 levelViewPager = ViewBindings.findChildViewById(view, id);
            if (levelViewPager != null) {
                id = R.id.view_bottom_safe_space;
                View viewBottomSafeSpace = ViewBindings.findChildViewById(view, id);
                if (viewBottomSafeSpace != null) {
                    // The root must be a LinearLayout for this cast.
                    binding = new AppBindingHolder((LinearLayout) view, levelTabLayout, levelViewPager,
                            viewBottomSafeSpace, 10);
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.level));

        // These casts throw ClassCastException if slot2 or slot3 holds a view of another type.
        TabLayout levelTabLayout = (TabLayout) binding.slot2;
        ViewPager2 levelViewPager = (ViewPager2) binding.slot3;
        levelTabLayout.addOnTabSelectedListener(new TabSelectListener(this, levelTabLayout, 4));

        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);
        // The adapter is set before attach() below, which throws IllegalStateException on a
        // ViewPager2 without one.
        levelViewPager.setAdapter(adapter);
        new TabLayoutMediator(levelTabLayout, levelViewPager,
                new androidx.constraintlayout.core.state.ScreenCallbacks(21, adapter)).attach();
    }

    @Override
    public final void getInitData() {}
}
