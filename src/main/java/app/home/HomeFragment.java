/*
 * Hosts the home screen's tab strip and page pager. onCreateView inflates the layout, checks each
 * required child view and keeps them in an AppBindingHolder. onViewCreated reads the tab layout
 * and pager back from that holder and requests the tab list. It hands the response to
 * HomeTabCallback, which fills the pager and picks a default tab. HomeTabListener and
 * HomeTabCallback both call updateTabStates, which redraws the tab custom views around the
 * selected position.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;

import java.util.HashMap;

import app.common2.AppHelper;
import homeapi.HomeApi;
import app.live.HomeTabAdapter;
import prefs.SpUtils;
import app.ui.AppBindingHolder;
import app.ui.dialogs.SwitchClickListener;

//首页（Tab容器）
public class HomeFragment extends Fragment {

    // 视图引用
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Set in onCreateView; onViewCreated reads tabLayout, viewPager and the clickable city view
     * from its slots.
     */
    public AppBindingHolder binding;


    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // id always holds the resource being looked up, so the exception at the end names the
        // first required view that is missing.
        int id = R.id.homeTabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
        if (tabLayout != null) {
            id = R.id.homeViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager != null) {
                id = R.id.iv_cup_rank;
                ImageView ivCupRank = ViewBindings.findChildViewById(root, id);
                if (ivCupRank != null) {
                    id = R.id.ll_search;
                    LinearLayout cityMiddle = ViewBindings.findChildViewById(root, id);
                    if (cityMiddle != null) {
                        id = R.id.toolbar;
                        Toolbar toolBar = ViewBindings.findChildViewById(root, id);
                        if (toolBar != null) {
                            // ivCupRank and toolBar are only checked for presence; they are not
                            // stored in the holder.
                            binding = new AppBindingHolder((LinearLayout) root, tabLayout, viewPager, cityMiddle, 21);

                            return  (LinearLayout) root;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; a layout without ll_search, for example, fails
        // with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) binding.slot2;
        viewPager = (ViewPager2) binding.slot3;
        // 清除ViewPager2的ID
        viewPager.setId(View.NO_ID);
        // 调整ViewPager缓存策略，增加缓存页面数量
        viewPager.setOffscreenPageLimit(2);
        // 检查 Fragment 状态
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // 发送网络请求
            AppHelper.logInfo("getHomeTabList");
            // The state check above guards requireActivity, which throws when the fragment is not
            // attached; the request's only parameter is dictType=LIVE_TAB.
            HomeApi apiService = ApiManager.getApiService(requireActivity(), HomeApi.class);
            HashMap<String, Object> params = new HashMap<>();
            params.put("dictType", "LIVE_TAB");
            // The callback keeps a reference to this fragment and rechecks its state when the
            // response arrives.
            apiService.getHomeTabs(params).enqueue(new HomeTabCallback(this, requireActivity()));
        } else {
            AppHelper.logDebug("Fragment not attached, skipping network request");
        }
        // 注册TabLayout切换监听
        tabLayout.addOnTabSelectedListener(new HomeTabListener(this));
        // The tab listener above is registered whether or not the request was sent.
        LinearLayout nowCityView = (LinearLayout) binding.slot4;
        nowCityView.setOnClickListener(new SwitchClickListener(13, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.logInfo("onResume ");
        // Each resume overwrites the stored last_visited_room_no with an empty string.
        SpUtils.put(requireActivity(), "last_visited_room_no", "");
    }

    /**
     * 更新标签状态
     */
    public static void updateTabStates(HomeFragment fragment, TabLayout tabLayout,
                                 HomeTabAdapter adapter, int selectedPosition) {

        // Only tabs that already have a custom view are rebuilt; the rest keep their view. With
        // selectedPosition 1, tab 1 gets the selected view and tabs 0 and 2 get the unselected
        // one.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                // 根据选中状态和位置重新创建并设置自定义视图
                tab.setCustomView(adapter.createTabView(i, i == selectedPosition));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppHelper.logInfo("onDestroy ");
    }

}
