/*
 * Drives the body-beauty panel: a one-tab indicator over a pager that cannot be swiped, plus a
 * container that slides in or out over 200 ms. initView must run first, because it binds the view
 * fields, sets up shared preferences and config, marks the body view state and wires up the
 * adapter and page listener. changeTheme and the visibility methods all use those fields. A
 * per-position flag in pageVisibilityMap picks which way the container slides; onTabClicked and
 * onPageSelected both pass it to updateContainerVisibility.
 */
package com.calnorel.fb_effect.fragment;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import indicator.ItemClickCallback;
import indicator.IndicatorViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.FBPanelLayout;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.base.FBBaseFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.FBSelectedPosition;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;
import com.calnorel.fb_effect.view.FBBarView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class FBBeautyBodyFragment extends FBBaseFragment {
    private FBBarView barView;
    private RelativeLayout bottomLayout;
    private View container;
    LinearLayout containerall;

    private ConstraintLayout fragmentRoot;
    private SViewPager htPager;

    private ScrollIndicatorView topIndicatorView;
    final List<String> htTabs = new ArrayList<>();
    /**
     * Per-page flag: true makes updateContainerVisibility slide the container out, false slides it
     * in. initView presets keys 0 to 2 to true.
     */
    private SparseBooleanArray pageVisibilityMap = new SparseBooleanArray();

    /**
     * Updated by onPageSelected; onTabClicked compares a clicked position against it to choose
     * between toggling and switching pages.
     */
    int currentPosition =  FBSelectedPosition.POSITION_BODY;
    private ItemClickCallback fragmentPagerAdapter;
    private IndicatorViewPager indicatorViewPager;

    private String which;

    private FBPanelLayout FBPanelLayout;

    @Subscribe(
            tags = {
                    @Tag("ACTION_CHANGE_THEME")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void changeTheme(@Nullable Object object) {
        // The argument is ignored and only FBState.isDark decides the colour, so initView can call
        // this with "" to apply the current theme. It needs initView to have bound both views
        // first.
        if (FBState.isDark) {
            topIndicatorView.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
            bottomLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.dark_background));
        } else {
            topIndicatorView.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
            bottomLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.light_background));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Zeroes all eight body-beauty slots, 0 to 7, on the shared FBEffect instance, so body
        // adjustments do not stay applied once this panel's view is gone.
        FBEffect.shareInstance().setBodyBeauty(0, 0);
        FBEffect.shareInstance().setBodyBeauty(1, 0);
        FBEffect.shareInstance().setBodyBeauty(2, 0);
        FBEffect.shareInstance().setBodyBeauty(3, 0);
        FBEffect.shareInstance().setBodyBeauty(4, 0);
        FBEffect.shareInstance().setBodyBeauty(5, 0);
        FBEffect.shareInstance().setBodyBeauty(6, 0);
        FBEffect.shareInstance().setBodyBeauty(7, 0);
    }

    /** Consumes a click on the strength bar so it does not reach the live view below. */
    static void ignoreView(View view) {
    }

    // 刷新指示器
    public final void refreshIndicator() {
        // indicatorViewPager is only created in initView, so a call before that does nothing.
        if (indicatorViewPager != null) {
            indicatorViewPager.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that initView looks up.
        return R.layout.layout_beauty;
    }

    @Override
    public void initView(View view) {
        htPager = view.findViewById(R.id.fb_pager);
        topIndicatorView = view.findViewById(R.id.top_indicator_view);
        container = view.findViewById(R.id.container);
        barView = view.findViewById(R.id.fb_bar);
        bottomLayout = view.findViewById(R.id.rl_bottom);
        containerall = view.findViewById(R.id.container_all);
        fragmentRoot = view.findViewById(R.id.root_layout);

        FBPanelLayout = new FBPanelLayout(getContext());

        // This is a static field, so every later SharedPreferencesUtil user reads the "fb_cache"
        // file set here.
        SharedPreferencesUtil.sp = getContext().getSharedPreferences("fb_cache", Context.MODE_PRIVATE);

        FBConfigTools.getInstance().init(this.getContext());

        FBState.currentViewState = FBViewState.BEAUTY_BODY;

        // Posted after the state is set, so a subscriber that reads FBState.currentViewState
        // already sees BEAUTY_BODY.
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");

        Bundle args = getArguments();
        if (args != null) {
            // which stays null when there are no arguments or no "switch" key.
            which = args.getString("switch");
        }

        // Presets the flag for positions 0 to 2, which matches the offscreen limit of 3 set below.
        for (int i = 0; i < 3; i++) {
            pageVisibilityMap.put(i, true);
        }

        htTabs.clear();
        // A single tab with an empty title.
        htTabs.add("");

        topIndicatorView.setHorizontalScrollBarEnabled(true);
        indicatorViewPager = new IndicatorViewPager(this.topIndicatorView, this.htPager);

        // 空点击监听，拦截点击事件
        barView.setOnClickListener(v -> {
        });
        // With swiping off, pages change only through setCurrentItem, for example from
        // onTabClicked.
        htPager.setCanScroll(false);
        htPager.setOffscreenPageLimit(3);

        // The adapter gets this fragment and is handed to the indicator as its ItemClickCallback.
        this.fragmentPagerAdapter = new FBBeautyBodyFragment$1(this);
        indicatorViewPager.setAdapter(this.fragmentPagerAdapter);

        htPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateContainerVisibility(position);
            }
        });
        changeTheme("");
    }

    /**
     * Example: position 0 with flag true; clicking it again flips the flag to false, so the
     * container slides in, and a second click flips it back and slides it out. Clicking another
     * tab forces that tab's flag to false and jumps to it without animation; onPageSelected then
     * slides the container in.
     */
    void onTabClicked(FBBeautyBodyFragment fragment, int position) {
        if (position == fragment.currentPosition) {
            boolean currentVisibility = !fragment.pageVisibilityMap.get(position);
            fragment.pageVisibilityMap.put(position, currentVisibility);
            fragment.updateContainerVisibility(position);
        } else {
            boolean newVisibility = false;
            fragment.pageVisibilityMap.put(position, newVisibility);
            fragment.htPager.setCurrentItem(position, false);
        }

        // Redraws the tabs after the flag or page changes.
        if (fragment.indicatorViewPager != null) {
            fragment.indicatorViewPager.notifyDataSetChanged();
        }
    }



    public final void updateContainerVisibility(int position) {
        // SparseBooleanArray.get returns false for a key that was never set, so positions above 2
        // start in the slide-in branch.
        boolean visible = pageVisibilityMap.get(position);
        if (visible) {

            // 向下滑动隐藏容器
            containerall.animate()
                    .translationY(containerall.getHeight())
                    .setDuration(200)
                    .withEndAction(new FBBeautyBodyRunnable(this , 0 ))
                    .start();
        } else {
            // Made visible and pushed down by its full height before animating to 0. getHeight is
            // 0 before the first layout, so the slide then has no distance.
            containerall.setVisibility(View.VISIBLE);
            containerall.setTranslationY(containerall.getHeight());
            containerall.animate()
                    .translationY(0)
                    .setDuration(200)
                    .withEndAction(new FBBeautyBodyRunnable(this , 1 ))
                    .start();
        }
    }
    public final void hideContainer() {
        // GONE also removes the container's space from the layout, unlike a translation.
        containerall.setVisibility(View.GONE);

        if (indicatorViewPager != null) {
            indicatorViewPager.notifyDataSetChanged();
        }
    }
}
