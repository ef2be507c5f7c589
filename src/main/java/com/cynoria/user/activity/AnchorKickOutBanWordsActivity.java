/*
 * Hosts a tab strip paired with a ViewPager2 whose pages come from InviteTabPagerAdapter.
 * getViewBinding requires the dressUpTabLayout and dressUpViewPager views and wraps them in an
 * EditTextHolder, and onCreateNew reads them back as primaryView and secondaryView, so
 * getViewBinding must run first. onCreateNew adds a tab selection listener, sets the pager adapter
 * and links tabs to pages with TabLayoutMediator, which configures each tab through a
 * ScreenCallbacks built on that adapter.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.core.state.ScreenCallbacks;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.adapter.list.InviteTabPagerAdapter;
import holder.EditTextHolder;

public class AnchorKickOutBanWordsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public EditTextHolder binding;

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_kick_out_ban_words, null, false);
        int id = R.id.dressUpTabLayout;
        TabLayout dressUpTabLayout = ViewBindings.findChildViewById(root, id);
        if (dressUpTabLayout != null) {
            id = R.id.dressUpViewPager;
            ViewPager2 dressUpViewPager = ViewBindings.findChildViewById(root, id);
            if (dressUpViewPager != null) {
                // The layout root must be a LinearLayout for this cast to succeed.
                binding = new EditTextHolder((LinearLayout) root, dressUpTabLayout, dressUpViewPager, 5, false);
                return binding;
            }
        }
        // id still names whichever of the two views was missing when the lookup failed.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        this.setTitle(getString(R.string.my_service_menu_dress_up));

        TabLayout tabLayout = (TabLayout) binding.primaryView;
        ViewPager2 viewPager = (ViewPager2) binding.secondaryView;

        // 监听 Tab 选中状态
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, tabLayout,DEFAULT_VALUE));

        // The pager needs its adapter before attach runs, since TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has none.
        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // 将 TabLayout 与 ViewPager2 绑定
        new TabLayoutMediator(tabLayout, viewPager, new ScreenCallbacks(11, adapter)).attach();
    }

    @Override
    public final void getInitData() {

    }
}
