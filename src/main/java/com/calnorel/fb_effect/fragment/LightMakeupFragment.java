/*
 * Drives the light-makeup panel: a one-tab, non-swipeable pager holding a LightMakeupItemFragment,
 * a top tab strip and a bottom bar, plus a container that slides in and out. initView binds the
 * views, marks FBState as LIGHT_MAKEUP, resets the light-makeup selection to 0, applies the beauty
 * filter, and announces the change over RxBus before building the adapter. Page selection updates
 * currentPosition and calls togglePanel, which slides containerall on or off screen according to
 * pageVisibilityMap. changeTheme repaints both backgrounds on ACTION_CHANGE_THEME, while hidePanel
 * and releaseIndicator let callers hide the panel and free the indicator.
 */
package com.calnorel.fb_effect.fragment;

import android.os.BaseBundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import indicator.IndicatorViewPager;
import indicator.ItemClickCallback;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.facebeauty.model.FBFilterEnum;
import com.calnorel.fb_effect.FBPanelLayout;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.base.FBBaseFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.FBSelectedPosition;
import com.calnorel.fb_effect.view.FBBarView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class LightMakeupFragment extends FBBaseFragment {

    private ItemClickCallback fragmentPagerAdapter;
    private SViewPager htPager;
    private ScrollIndicatorView topIndicatorView;
    private IndicatorViewPager indicatorViewPager;
    private View container;
    private FBBarView barView;
    private RelativeLayout bottomLayout;
    private String which;
    private final List<String> htTabs = new ArrayList<>();
    /**
     * Missing keys read as false, so a page with no entry is treated as hidden and togglePanel
     * slides it in.
     */
    private SparseBooleanArray pageVisibilityMap = new SparseBooleanArray();
    private FBPanelLayout HTPanelLayout;
    /**
     * Initialised from the static before initView resets that static to 0, so it can start out
     * different from the page actually selected.
     */
    private int currentPosition = FBSelectedPosition.POSITION_LIGHT_MAKEUP;
    private LinearLayout containerall;
    private ConstraintLayout fragmentRoot;
    private AppCompatImageView returnIv;

    @Subscribe(
            tags = {@Tag("ACTION_CHANGE_THEME")},
            thread = EventThread.MAIN_THREAD
    )
    public void changeTheme(@Nullable Object object) {
        // Needs topIndicatorView and bottomLayout bound, which is why initView calls this only at
        // its end.
        if (FBState.isDark) {
            topIndicatorView.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
            bottomLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        } else {
            topIndicatorView.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
            bottomLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
    }

    public final void togglePanel(int position) {
        // Both branches take 200 ms; for example with a height of 300 px, showing moves
        // translationY from 300 to 0 and hiding moves it from its current value to 300. Before
        // layout getHeight() is 0, so neither slide travels.
        if (this.pageVisibilityMap.get(position)) {
            this.containerall.animate().translationY((float) this.containerall.getHeight()).setDuration(200L).withEndAction(new LightMakeupRunnable(
                    this, 0)).start();
        } else {
            // Made visible and parked one full height below before animating, so the slide starts
            // off screen instead of jumping.
            this.containerall.setVisibility(View.VISIBLE);
            this.containerall.setTranslationY((float) this.containerall.getHeight());
            this.containerall.animate().translationY(0.0F).setDuration(200L).withEndAction(new LightMakeupRunnable(
                    this, 1)).start();
        }

    }

    public final void releaseIndicator() {
        // The null check covers calls made before initView has built the indicator.
        if (indicatorViewPager != null) {
            indicatorViewPager.release();
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_beauty;
    }

    @Override
    public final void initView(View view) {
        htPager = view.findViewById(R.id.fb_pager);
        topIndicatorView = view.findViewById(R.id.top_indicator_view);
        container = view.findViewById(R.id.container);
        barView = view.findViewById(R.id.fb_bar);
        bottomLayout = view.findViewById(R.id.rl_bottom);
        containerall = view.findViewById(R.id.container_all);
        fragmentRoot = view.findViewById(R.id.root_layout);

        HTPanelLayout = new FBPanelLayout(getContext());
        // Set before the sync posts below, so subscribers reacting to them see the light-makeup
        // state.
        FBState.currentViewState = FBViewState.LIGHT_MAKEUP;

        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            which = arguments.getString("switch");
        }
        htTabs.clear();
        htTabs.add(requireContext().getString(R.string.beauty_light_makeup));
        indicatorViewPager = new IndicatorViewPager(topIndicatorView, htPager);

        barView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Consume clicks on the bar.
            }
        });

        // Swiping is off; the page only changes through the indicator or setCurrentItem.
        htPager.setCanScroll(false);
        htPager.setOffscreenPageLimit(1);
        // Reset to 0 before the item-changed post and setCurrentItem, so both of them act on the
        // first page.
        FBSelectedPosition.POSITION_LIGHT_MAKEUP = 0;
        FBEffect.shareInstance().setFilter(FBFilterEnum.FBFilterBeauty.getValue(), "", 0);

        RxBus.get().post("ACTION_SYNC_LIGHT_MAKEUP_ITEM_CHANGED", "");

        fragmentPagerAdapter = new ItemClickCallback(getChildFragmentManager()) {
            public final int getCount() {
                return LightMakeupFragment.this.htTabs.size();
            }

            public final Fragment getFragmentForPage(int position) {
                return new LightMakeupItemFragment();
            }

            public final View getViewForTab(int position, View convertView, ViewGroup container) {
                View view;
                // The tab layout is chosen from FBState.isDark when the tab is inflated;
                // changeTheme repaints backgrounds but does not re-inflate tabs.
                if (!FBState.isDark) {
                    view =
                            LayoutInflater.from(LightMakeupFragment.this.getContext()).inflate(R.layout.item_fb_tab_white, container, false);
                } else {
                    view =
                            LayoutInflater.from(LightMakeupFragment.this.getContext()).inflate(R.layout.item_fb_tab_dark, container, false);
                }

                if (position == currentPosition) {
                    containerall.getVisibility();
                }

                ((AppCompatTextView) view).setText(LightMakeupFragment.this.htTabs.get(position));
                ((AppCompatTextView) view).setTextSize(15);

                return view;
            }

            public final int getItemPosition(@Nullable Object object) {
                return -2;
            }
        };
        indicatorViewPager.setAdapter(fragmentPagerAdapter);

        // Added after setAdapter and before setCurrentItem, so if that call changes the selection,
        // togglePanel runs for it.
        htPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                togglePanel(position);
            }
        });
        htPager.setCurrentItem(FBSelectedPosition.POSITION_LIGHT_MAKEUP, false);
        changeTheme("");
    }

    public final void hidePanel() {
        // Hides at once with no animation and leaves pageVisibilityMap unchanged.
        this.containerall.setVisibility(View.GONE);
        if (indicatorViewPager != null) {
            indicatorViewPager.release();
        }

    }
}
