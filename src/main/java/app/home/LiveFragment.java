/*
 * Shows one live tab as a two-column grid of rooms under a full-width header, with pull-to-refresh
 * and scroll paging. refreshData3 sets page 1 and posts a LiveRefreshTask; LiveScrollListener
 * moves currentPage on and posts the same task. Each task calls loadRooms, whose
 * LiveRoomListCallback hides the load-more bar, clears loading, records finished and replaces or
 * extends items. The loading flag keeps the scroll listener from starting another page while one
 * is in flight. Clicking a room first sends a kick check for it, handled by ActionCallback.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import app.common2.AppHelper;
import app.listener.OnItemClickListener;
import app.live.LiveRoomAdapter;
import app.live.api.LiveApi;
import app.login.ui.RequestResultCallback;
import app.network.api.AppApi;
import app.ui.binding2.ListLayoutBinding;
import profile.ActionCallback;

// 某一直播Tab页面
public class LiveFragment extends Fragment implements OnItemClickListener {
    public ListLayoutBinding binding;
    /**
     * True while a page request is outstanding; set by refreshData3 and the scroll listener,
     * cleared by LiveRoomListCallback.
     */
    public boolean loading = false;
    /**
     * Sent as tabCode with every room request.
     */
    public String tabCode = "RECOMMEND";
    /**
     * 0 until the first refresh sets it to 1; pages count from 1.
     */
    public Integer currentPage = 0;
    public final Integer pageSize = 10;
    /**
     * Taken from the server's finish flag after a non-empty page; while true, scroll paging makes
     * no request.
     */
    public boolean finished = false;
    /**
     * Rooms received so far, cleared on page 1 and extended on later pages.
     */
    public final ArrayList<LiveRoom> items = new ArrayList();
    public LiveRoomAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar loadMoreBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_tab, container, false);
        // As in HomeFragment, id tracks the current lookup so the exception can name the missing
        // view.
        int id = R.id.homeLiveRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.homeProgressBarLoadMore;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.homeSwipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.iv_choose_arrow;
                    ImageView ivChooseArrow = ViewBindings.findChildViewById(root, id);
                    if (ivChooseArrow != null) {
                        id = R.id.ll_choose_city;
                        LinearLayout chooseCityLayout = ViewBindings.findChildViewById(root, id);
                        if (chooseCityLayout != null) {
                            id = R.id.tv_current_city;
                            TextView tvCurrentCity = ViewBindings.findChildViewById(root, id);
                            if (tvCurrentCity != null) {
                                LinearLayout layout = (LinearLayout) root;
                                // ivChooseArrow and tvCurrentCity are checked but not kept in the
                                // binding.
                                binding = new ListLayoutBinding(layout, recyclerView, progressBar, swipeRefreshLayout, chooseCityLayout);

                                return layout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.emptyView.setVisibility(View.GONE);

        loadMoreBar = binding.progressBar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink), ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));

        // 创建Grid布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        // Position 0 spans both columns, and rooms sit two per row below it.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        // 创建适配器
        LiveRoomAdapter roomAdapter = new LiveRoomAdapter();
        ArrayList<LiveRoom> list = new ArrayList<>();
        // Both lists are set before setAdapter, so the adapter has non-null lists from its first
        // bind.
        roomAdapter.rooms = list;
        roomAdapter.bannerUrls = new ArrayList<>();
        this.adapter = roomAdapter;
        recyclerView.setAdapter(roomAdapter);
        // Clicks on rooms arrive at onItemClick below.
        adapter.itemClickListener = this;
        // 设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new LiveRefreshListener(this));
        // 设置RecyclerView滚动监听，用于加载更多
        recyclerView.addOnScrollListener(new LiveScrollListener(this));
        // 加载轮播图
        Call call = ApiManager.getApiService(getContext(),
                AppApi.class).getBannerList(1);
        // The banner request runs once per created view, separately from room paging.
        call.enqueue(new RequestResultCallback(this, getContext(), 7));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Every resume reloads the first page, including the first time the fragment appears.
        refreshData3();
    }



    // 查找直播房间列表
    public final void loadRooms(Integer page) {
        AppHelper.logInfo("getLiveRoomListData() mTabCode=" + tabCode);
        LiveApi apiService =
                ApiManager.getApiService(requireContext(), LiveApi.class);
        // The page keys are merged into one flat map; page 2 sends tabCode=RECOMMEND, current=2,
        // pageSize=10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabCode", tabCode);
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("current", page);
        pageParams.put("pageSize", pageSize);
        params.putAll(pageParams);

        // 使用标签代码调用API
        Call call = apiService.getHomePage(params);
        Context context = this.requireContext();
        // The callback keeps page so it can tell a first page, which replaces, from a later one,
        // which appends.
        call.enqueue(new LiveRoomListCallback(this, context, page));
    }

    // 刷新数据，回到第一页
    public final void refreshData3() {
        AppHelper.logInfo("refreshData() mCurrentPage=" + currentPage);
        // Set before posting so a scroll during the reload does not queue another page.
        loading = true;
        currentPage = 1;

        // 使用runOnUiThread来确保UI更新在主线程执行
        if (isAdded() && getActivity() != null) {
            // Mode 0 also stops the pull-to-refresh spinner. A detached fragment posts nothing.
            getActivity().runOnUiThread(new LiveRefreshTask(this, 0));
        }
    }


    // 点击房间
    @Override
    public final void onItemClick(Object data, int position) {
        // data must be a LiveRoom; any other type throws ClassCastException.
        LiveRoom clickRoom = (LiveRoom) data;

        Call call = ApiManager.getApiService(getContext(),
                LiveApi.class).checkKicking(clickRoom.getRoomNo());
        // ActionCallback receives the room and its position, with mode 1, to act on the check
        // result.
        call.enqueue(new ActionCallback(this, this.getContext(),
                clickRoom, position, 1));
    }
}
