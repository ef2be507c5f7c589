package com.calnorel.fb_effect.fragment;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import indicator.IndicatorViewPager;
import indicator.ItemClickCallback;

import com.hwangjr.rxbus.RxBus;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.base.FBBaseFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.FBConfigTools;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;
import com.calnorel.fb_effect.view.FBBarView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A beauty panel (layout_beauty): the strength bar, the page of the tab picked and the tab row.
 * Picking another tab shows its page; picking the current tab again slides the page area out or
 * back in. Panels say which tabs and pages they have.
 */
public abstract class FBPanelFragment extends FBBaseFragment {
    final List<String> htTabs = new ArrayList<>();
    /** true: the page area is slid out for that tab. */
    private final SparseBooleanArray hiddenPages = new SparseBooleanArray();
    int currentPosition;
    LinearLayout containerall;
    private SViewPager htPager;
    private ScrollIndicatorView topIndicatorView;
    private RelativeLayout bottomLayout;
    private IndicatorViewPager indicatorViewPager;

    /** The panel state FBState.currentViewState takes while this panel is shown. */
    protected abstract FBViewState panelState();

    protected abstract void addTabs(Context context, List<String> tabs);

    protected abstract Fragment pageAt(int position);

    protected TabAdapter newTabAdapter() {
        return new TabAdapter(this);
    }

    protected View.OnClickListener tabClickListener(TabAdapter adapter, int position) {
        return v -> adapter.onItemClick(position, v);
    }

    /** Run when a slide ends: kind 0 after sliding out (hideContainer), else refreshIndicator. */
    protected abstract Runnable slideEndAction(int kind);

    @Override
    public int getLayoutId() {
        return R.layout.layout_beauty;
    }

    @Override
    public void initView(@NonNull View root) {
        htPager = root.findViewById(R.id.fb_pager);
        topIndicatorView = root.findViewById(R.id.top_indicator_view);
        bottomLayout = root.findViewById(R.id.rl_bottom);
        containerall = root.findViewById(R.id.container_all);
        FBBarView barView = root.findViewById(R.id.fb_bar);

        SharedPreferencesUtil.sp = requireContext().getSharedPreferences("fb_cache", Context.MODE_PRIVATE);
        FBConfigTools.getInstance().init(requireContext());
        FBState.currentViewState = panelState();

        htTabs.clear();
        addTabs(requireContext(), htTabs);
        indicatorViewPager = new IndicatorViewPager(topIndicatorView, htPager);
        // Clicks on the bar stay on the bar.
        barView.setOnClickListener(new ClickDispatcher(1));
        htPager.setCanScroll(false);
        htPager.setOffscreenPageLimit(htTabs.size());
        indicatorViewPager.setAdapter(newTabAdapter());
        htPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateContainerVisibility(position);
            }
        });
        int background = FBState.isDark ? R.color.dark_background : R.color.light_background;
        topIndicatorView.setBackground(ContextCompat.getDrawable(requireContext(), background));
        bottomLayout.setBackground(ContextCompat.getDrawable(requireContext(), background));
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
    }

    void onTabClicked(int position) {
        if (position == currentPosition) {
            hiddenPages.put(position, !hiddenPages.get(position));
            updateContainerVisibility(position);
        } else {
            hiddenPages.put(position, false);
            htPager.setCurrentItem(position, false);
        }
        refreshIndicator();
    }

    final void updateContainerVisibility(int position) {
        if (hiddenPages.get(position)) {
            containerall.animate().translationY(containerall.getHeight()).setDuration(200)
                    .withEndAction(slideEndAction(0)).start();
        } else {
            containerall.setVisibility(View.VISIBLE);
            containerall.setTranslationY(containerall.getHeight());
            containerall.animate().translationY(0).setDuration(200)
                    .withEndAction(slideEndAction(1)).start();
        }
    }

    public final void hideContainer() {
        containerall.setVisibility(View.GONE);
        refreshIndicator();
    }

    public final void refreshIndicator() {
        if (indicatorViewPager != null) {
            indicatorViewPager.notifyDataSetChanged();
        }
    }

    /** Tabs and pages of a panel; a tab's click reaches onItemClick. */
    public static class TabAdapter extends ItemClickCallback {
        final FBPanelFragment panel;

        public TabAdapter(FBPanelFragment panel) {
            super(panel.getChildFragmentManager());
            this.panel = panel;
        }

        public void onItemClick(int position, View view) {
            panel.onTabClicked(position);
        }

        @Override
        public int getCount() {
            return panel.htTabs.size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return panel.pageAt(position);
        }

        @Override
        public View getViewForTab(int position, View view, ViewGroup container) {
            if (view == null) {
                view = LayoutInflater.from(panel.getContext()).inflate(R.layout.item_fb_tab_dynamic, container, false);
            }
            AppCompatTextView tab = (AppCompatTextView) view;
            boolean selected = position == panel.currentPosition && panel.containerall.getVisibility() == View.VISIBLE;
            tab.setTextColor(ContextCompat.getColor(panel.requireContext(), selected ? R.color.fb_selected : R.color.fb_unselected));
            tab.setText(panel.htTabs.get(position));
            tab.setOnClickListener(panel.tabClickListener(this, position));
            return view;
        }
    }
}
