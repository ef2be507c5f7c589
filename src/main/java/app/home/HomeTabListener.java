/*
 * Reacts to tab selection on the home screen. It finds the page fragment for the chosen position
 * in the host's child fragment manager and reloads it from its first page. It then redraws every
 * tab's custom view for the new selection. Reselection and unselection do nothing.
 */
package app.home;

import androidx.fragment.app.Fragment;


import app.common2.AppHelper;
import app.live.HomeTabAdapter;
import com.google.android.material.tabs.TabLayout;

// TabLayout切换监听
public final class HomeTabListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment host;

    public HomeTabListener(HomeFragment host) {
        this.host = host;
    }


    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AppHelper.logInfo("onTabSelected----------------" + tab.getText());
        AppHelper.logInfo("onTabSelected----------------" + tab.getText());

        int position = tab.getPosition();

        // 获取当前Tab的Fragment
        HomeFragment host = this.host;

        // Pages are looked up by the tag "f" plus the position; if no fragment is found, nothing
        // reloads, but the tab views are still redrawn.
        Fragment fragment = host.getChildFragmentManager().
                findFragmentByTag("f" + position);

        // 根据Fragment类型执行不同逻辑
        if (fragment instanceof LiveFragment) {
            LiveFragment liveFragment = (LiveFragment) fragment;
            AppHelper.logInfo("refreshTabData() 被调用，刷新Tab数据");
            // refreshData3 resets the page to 1 and posts a reload.
            liveFragment.refreshData3();
        } else if (fragment instanceof NearbyLiveFragment) {
            NearbyLiveFragment nearbyFragment = (NearbyLiveFragment) fragment;
            AppHelper.logInfo("refreshTabData() 被调用，刷新Tab数据");
            nearbyFragment.loadFirstPage();
        }

        // 最后更新Tab状态
        HomeFragment.updateTabStates(host, host.tabLayout, (HomeTabAdapter) host.viewPager.getAdapter(), position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
