package com.calnorel.fb_effect.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import indicator.ItemClickCallback;

import com.calnorel.fb_effect.R;

/**
 * The tab/page adapter of FBBeautyBodyFragment: one page (BeautyBodyFragment); a tab click
 * (FilterClickListener kind 1 -> onItemClick) toggles or switches the panel.
 */
class FBBeautyBodyFragment$1 extends ItemClickCallback {
    final FBBeautyBodyFragment fragment;

    FBBeautyBodyFragment$1(FBBeautyBodyFragment fragment) {
        super(fragment.getChildFragmentManager());
        this.fragment = fragment;
    }

    public void onItemClick(int position, View view) {
        fragment.onTabClicked(fragment, position);
    }

    @Override
    public void onTabClick(int position, View view) {
        fragment.onTabClicked(fragment, position);
    }
    @Override
    public int getCount() {
        return fragment.htTabs.size();
    }

    @Nullable
    @Override
    public Fragment getFragmentForPage(int position) {
        return new BeautyBodyFragment();
    }

    @Nullable
    @Override
    public View getViewForTab(int position, View view, ViewGroup container) {
        boolean isSelected;
        if (view == null) {
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_fb_tab_dynamic, container, false);
        }

        AppCompatTextView itemTextView = (AppCompatTextView)view;
        // The tab is highlighted only while it is the current page and the container is
        // shown.
        isSelected = position == fragment.currentPosition && fragment.containerall.getVisibility() == View.VISIBLE;

        itemTextView.setTextColor(ContextCompat.getColor(fragment.getContext(), (isSelected ? R.color.fb_selected : R.color.fb_unselected)));
        itemTextView.setText((CharSequence)fragment.htTabs.get(position));
        itemTextView.setTextSize(15.0f);
        itemTextView.setOnClickListener(new FilterClickListener(this, position, 1));
        return view;
    }
    @Override
    public int getItemPosition(Object object) {
        return -1;
    }
}
