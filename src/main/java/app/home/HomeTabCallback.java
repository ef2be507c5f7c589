/*
 * Receives the home tab list. If the fragment is still attached to a live activity, it builds a
 * HomeTabAdapter for the pager, links the tab strip to it with TabLayoutMediator and selects a
 * default tab. Errors are shown as a toast, but only under the same attachment check.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.main.entity.HomeTab;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

import app.common2.AppHelper;
import app.live.HomeTabAdapter;
import app.mapengine.MapEngineUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import profile.DispatchCallback;

// 首页TabLayout获取数据回调
public final class HomeTabCallback extends RetrofitCallback {
    public final HomeFragment fragment;

    public HomeTabCallback(HomeFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public final void onError(int code, Object result, String msg) {
        HomeFragment fragment = this.fragment;
        // 检查Fragment状态
        if (!fragment.isAdded() || fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
            // Returning here keeps a detached fragment's activity from being used for the toast.
            AppHelper.logWarn("Fragment not attached, cannot show toast: " + msg);
            return;
        }
        // 使用统一的Toast显示方法
        MapEngineUtils.showToast(fragment.getActivity(), msg);
    }


    @Override
    public final void onSuccess(Object result) {
        // Unchecked cast; a result that is not a list throws ClassCastException here.
        List<HomeTab> tabs = (List<HomeTab>) result;

        HomeFragment fragment = this.fragment;

        // 检查Fragment和ViewPager状态
        if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
            // 检查Fragment是否仍然添加到Activity
            if (!fragment.isAdded()) {
                return;
            }
            // 初始化Tabs
            HomeTabAdapter homeTabAdapter = new HomeTabAdapter(fragment, tabs);

            // Any previous adapter is cleared before the new one is set.
            if (fragment.viewPager.getAdapter() != null) {
                fragment.viewPager.setAdapter(null);
            }

            // 重新设置适配器
            fragment.viewPager.setAdapter(homeTabAdapter);
            // 使用新的adapter创建Mediator并附加
            TabLayoutMediator mediator = new TabLayoutMediator(fragment.tabLayout, fragment.viewPager,
                    new DispatchCallback(1, homeTabAdapter));
            // attach builds the tabs from the adapter, so getTabAt below finds tabs only after
            // this call.
            mediator.attach();

            // 设置默认选中的Tab
            int defaultPosition = -1;
            // The first tab flagged isDefault wins.
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).isDefault()) {
                    defaultPosition = i;
                    break;
                }
            }
            if (defaultPosition == -1) {
                // Fallback is the third tab, or the last one when fewer exist: 5 tabs give 2, 2
                // tabs give 1, 0 tabs give -1.
                defaultPosition = Math.min(2, tabs.size() - 1);
            }
            if (defaultPosition < 0) {
                // An empty tab list leaves nothing selected.
                return;
            }
            AppHelper.logInfo("getHomeTabList() 默认选中 defaultPosition=" + defaultPosition);
            TabLayout.Tab tab = fragment.tabLayout.getTabAt(defaultPosition);
            // Throws NullPointerException when no tab exists at that index.
            Objects.requireNonNull(tab);
            tab.select();
            // false switches the page without a smooth-scroll animation.
            fragment.viewPager.setCurrentItem(defaultPosition, false);

            // 手动更新Tab状态
            HomeFragment.updateTabStates(fragment, fragment.tabLayout, homeTabAdapter, defaultPosition);

        } else {
            AppHelper.logDebug("Fragment not attached, skipping adapter setup");
        }
    }
}
