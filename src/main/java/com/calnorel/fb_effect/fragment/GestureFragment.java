/*
 * Hosts a single-tab pager whose only page is an FBGestureFragment, with a tab strip built from
 * the gesture string. initView binds the views, fills the tab list, wires an IndicatorViewPager to
 * the indicator and the pager, installs an anonymous adapter that reads fbTabs for both the page
 * count and the tab titles, then paints the background and selects the stored page. changeTheme is
 * also an RxBus subscriber on ACTION_CHANGE_THEME, so later theme switches repaint the same
 * container view on the main thread.
 */
package com.calnorel.fb_effect.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import indicator.IndicatorViewPager;
import indicator.ItemClickCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.base.FBBaseFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.utils.FBSelectedPosition;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import scrollbar.TabScrollBar;

import java.util.ArrayList;
import java.util.List;

public class GestureFragment extends FBBaseFragment {


    /**
     * Tab titles; the adapter reads its size as the page count, so it must be filled before
     * setAdapter is called.
     */
    private final List<String> fbTabs = new ArrayList<>();

    private IndicatorViewPager indicatorViewPager;
    private SViewPager fbPager;
    private ScrollIndicatorView indicatorView;
    private ImageView ivClean;
    private ItemClickCallback fragmentPagerAdapter;
    private View container;



    @Subscribe(
            tags = {@Tag("ACTION_CHANGE_THEME")},
            thread = EventThread.MAIN_THREAD
    )
    public void changeTheme(@Nullable Object object) {
        // Reads container, so it relies on initView having run; getDrawable on a color resource
        // yields a ColorDrawable of that color.
        if (FBState.isDark) {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        } else {
            container.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_sticker;
    }

    @Override
    public final void initView(View view) {
        fbPager = view.findViewById(R.id.fb_pager);
        indicatorView = view.findViewById(R.id.indicatorView);
        container = view.findViewById(R.id.container);
        ivClean = view.findViewById(R.id.iv_clean);

        // Clearing first keeps a second initView call from leaving two gesture tabs.
        fbTabs.clear();
        fbTabs.add(requireContext().getString(R.string.gesture));

        indicatorView.setSplitAuto(false);
        indicatorViewPager = new IndicatorViewPager(indicatorView, fbPager);

        TabScrollBar tabScrollBar = new TabScrollBar(getContext(), R.layout.layout_indicator_tab);
        indicatorViewPager.indicator.setScrollBar(tabScrollBar);
        fbPager.setCanScroll(true);
        fbPager.setOffscreenPageLimit(3);
        fragmentPagerAdapter = new ItemClickCallback(getChildFragmentManager()) {
            public final int getCount() {
                return fbTabs.size();
            }

            public final Fragment getFragmentForPage(int position) {
                // Each call builds a new page fragment; no instance is kept here.
                return new FBGestureFragment();
            }

            public final View getViewForTab(int position, View convertView, ViewGroup container) {
                View tabView = LayoutInflater.from(GestureFragment.this.getContext())
                        .inflate(R.layout.item_fb_sticker_tab, container, false);
                ((AppCompatTextView) tabView).setText(fbTabs.get(position));

                return tabView;
            }

            public final int getItemPosition(@Nullable Object object) {
                // -2 is PagerAdapter's POSITION_NONE, telling the pager that every existing page
                // is stale whenever the data set is reported changed.
                return -2;
            }
        };
        indicatorViewPager.setAdapter(fragmentPagerAdapter);

        // The background starts from whatever FBState.isDark holds. A later theme event
        // switches it again.
        changeTheme(null);

        // Selection is set after the adapter is attached, without a scroll animation, from the
        // shared FBSelectedPosition.POSITION_AR value.
        fbPager.setCurrentItem(FBSelectedPosition.POSITION_AR, false);
    }

}
