/*
 * Lists mounts in a three-column grid with pull-to-refresh, scroll-driven loading of more pages
 * and a sort choice. getInitData builds the two rotation animations, wires the tap, refresh and
 * scroll listeners, and then calls refreshData. refreshData resets paging to page 1 and hands a
 * refresh runnable to the UI thread. loadPage requests one page ordered by price with sortType as
 * isAsc and passes the page number to MountListCallback. The fields refreshing, currPage,
 * loadingMore and noMoreData carry paging state between these steps, and tapping an item fetches
 * that mount's detail by ID.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.Mount;

import java.util.HashMap;

import app.adapter.list.GridSpacingDecoration;
import app.adapter.list.MountAdapter;
import api.MountApi;
import app.media.CardUseCallback;
import app.ui.binding2.SortDialogBinding;
import app.ui.binding2.SwipeListLayoutBinding;
import app.listener.OnItemClickListener;
import paging.PageParams;
import app.common2.AppHelper;
import image.GlideHelper;

public class MountActivity extends BaseActivity implements OnItemClickListener {

    public static final int defaultValue = 0;
    public SwipeListLayoutBinding binding;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MountAdapter mountAdapter;
    public boolean refreshing = false;  // 是否正处于刷新状态
    // 当前页码
    public Integer currPage = 0;
    // 正在加载更多
    public boolean loadingMore = false;
    // 是否已无更多数据
    public boolean noMoreData = false;
    // 排序弹出菜单
    public PopupWindow sortPopup;
    // 排序方式
    public int sortType = 2;
    // 收起动画
    public RotateAnimation collapseAnimation;
    // 展开动画
    public RotateAnimation expandAnimation;
    // 弹窗对象
    public SortDialogBinding sortPopupBinding;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_mount, null, false);
        // Holds the ID being looked up; a break leaves it on the missing view for the exception
        // message.
        int id;
        // 依次查找布局中的控件，缺少任一控件时抛出异常
        missingId:
        {
            id = R.id.btn_back;
            // btn_back and titleView are only checked for presence; neither goes into the binding.
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.fl_title;
            LinearLayout flTitle = ViewBindings.findChildViewById(view, id);
            if (flTitle == null) break missingId;
            id = R.id.iv_sort;
            ImageView ivSort = ViewBindings.findChildViewById(view, id);
            if (ivSort == null) break missingId;
            id = R.id.ll_no_data;
            LinearLayout llNoData = ViewBindings.findChildViewById(view, id);
            if (llNoData == null) break missingId;
            id = R.id.ll_sort;
            LinearLayout llSort = ViewBindings.findChildViewById(view, id);
            if (llSort == null) break missingId;
            id = R.id.progressBarLoadMore;
            ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(view, id);
            if (progressBarLoadMore == null) break missingId;
            id = R.id.rv_mount;
            RecyclerView rvMount = ViewBindings.findChildViewById(view, id);
            if (rvMount == null) break missingId;
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(view, id);
            if (swipeLayout == null) break missingId;
            id = R.id.titleView;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(view, id);
            if (tvSort == null) break missingId;
            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(view, id);
            if (viewSpace == null) break missingId;
            // The root must be a LinearLayout for this cast.
            binding = new SwipeListLayoutBinding((LinearLayout) view, flTitle, ivSort, llNoData,
                    llSort, progressBarLoadMore, rvMount, swipeLayout, tvSort, viewSpace, 0);
            return binding;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_service_menu_mount));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        // 前一个角度、后一个角度、pivotX类型、pivotX值、pivotY类型、pivotY值
        collapseAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setDuration(300);  // 动画时长
        collapseAnimation.setFillAfter(true);  // 动画结束后保持动作
        // Exact reverse of collapseAnimation: 0° to 180° around the view's centre, so the two flip
        // a view between two fixed angles.
        expandAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setDuration(300);  // 动画时长
        expandAnimation.setFillAfter(true);  // 动画结束后保持动作

        // 监听布局加载完成
        binding.toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this, 2));

        binding.rightLayout.setOnClickListener(new MountClickListener(this, 0));

        // 初始化下拉刷新控件
        progressBar = binding.progressBar;
        swipeRefreshLayout = binding.refreshLayout;
        // The refresh spinner cycles through these three colours in order.
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));

        // 初始化视图
        recyclerView = binding.recyclerView;
        // 使用GridLayoutManager，一行3列
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // refreshData at the end of this method sets currPage to 1 regardless of this value.
        currPage = GlideHelper.add(currPage, 1);
        mountAdapter = new MountAdapter();
        recyclerView.setAdapter(mountAdapter);
        // 初始化点击事件监听器
        mountAdapter.activity = this;
        // Added after the layout manager, so spacing applies to the 3-column grid.
        recyclerView.addItemDecoration(new GridSpacingDecoration());  // 添加网格间距
        // 设置刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new androidx.constraintlayout.core.state.ScreenCallbacks(22, this));
        // 设置滚动监听器，用于加载更多
        recyclerView.addOnScrollListener(new MountScrollLoader(this));

        // Runs last, after the adapter and listeners exist, so the first page has an adapter to
        // deliver items to.
        refreshData();
    }

    public final void updateSortButtons() {
        // The option whose code equals sortType gets the pink drawable and #FF2E68 text, and the
        // other two get gray and #000000; a sortType outside 0–2 leaves none highlighted.
        sortPopupBinding.recommendedText.setBackgroundResource(sortType == 2 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
        sortPopupBinding.recommendedText.setTextColor(sortType == 2 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
        sortPopupBinding.ascendingText.setBackgroundResource(sortType == 1 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
        sortPopupBinding.ascendingText.setTextColor(sortType == 1 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
        sortPopupBinding.descendingText.setBackgroundResource(sortType == 0 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
        sortPopupBinding.descendingText.setTextColor(sortType == 0 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
    }

    /**
     * 加载指定页码的数据
     * @param page 页码
     */
    public final void loadPage(Integer page) {
        // Example: page 2 with sortType 1 sends PageParams.build(2, 20)'s entries plus
        // orderBy=price and isAsc=1; the page number also goes to MountListCallback.
        MountApi mntApi = ApiManager.getApiService(this, MountApi.class);
        // 传入page参数，再传入排序信息
        HashMap<String, Object> params = new HashMap<>(PageParams.build(page, 20));
        params.put("orderBy", "price");
        params.put("isAsc", sortType);
        mntApi.getMountPage(params).enqueue(new MountListCallback(this, this, page));

    }

    /**
     * 刷新列表数据
     */
    public final void refreshData() {
        // Logs the page before the reset. refreshing is set true and currPage returns to 1;
        // runOnUiThread runs the runnable at once on the main thread, otherwise posts it there.
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        refreshing = true;
        currPage = 1;
        // 涉及UI变化，在主线程执行
        runOnUiThread(new MountRefreshRunnable(this, 1));

    }

    @Override // app.listener.OnItemClickListener
    public final void onItemClick(Object data, int position) {
        // The cast assumes the adapter reports Mount items; another type throws
        // ClassCastException.
        Mount clickMnt = (Mount) data;
        MountApi mntApi = ApiManager.getApiService(this, MountApi.class);
        // The detail is fetched by the item's ID and handled by CardUseCallback with tag 7.
        mntApi.getMount(clickMnt.getId()).enqueue(new CardUseCallback(this, this, 7));

    }



}
