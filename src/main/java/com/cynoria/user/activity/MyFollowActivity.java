/*
 * Shows a paged list of the accounts the user follows, with pull-to-refresh and loading driven by
 * scrolling. getInitData sets up the list, adapter and listeners, then calls refreshData, which
 * sets paging back to page 1 and runs a refresh task on the UI thread. loadFollows requests one
 * page of 10 entries with type 1, where the fans screen uses type 2. Paging state is kept in
 * public fields on the activity, and the listeners and callbacks each receive this activity.
 * getInitData reads binding, so getViewBinding must run first.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.util.HashMap;

import api.UserApiService;
import app.ui.binding2.ListLayoutBinding;
import image.GlideHelper;
import app.common2.AppHelper;
import paging.PageParams;

public class MyFollowActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public ListLayoutBinding binding;

    /**
     * Set true by refreshData whenever a refresh begins.
     */
    public boolean isLoading = false;
    /**
     * A boxed Integer starting at 0; refreshData resets it to 1 before getInitData returns.
     */
    public Integer currentPage = 0;

    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    /**
     * Starts false and is not changed by the code in this class.
     */
    public boolean hasMore = false;

    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.my_follow));
    }

    @Override
    public final void getInitData() {
        progressBar = binding.progressBar;
        swipeRefreshLayout = binding.refreshLayout;
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));
        recyclerView = binding.recyclerView;
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        // The value computed here is replaced by 1 when refreshData runs at the end of this
        // method.
        currentPage = GlideHelper.add(currentPage, 1);
        FollowListAdapter adapter = new FollowListAdapter(this);
        recyclerView.setAdapter(adapter);

        //设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new androidx.constraintlayout.core.state.ScreenCallbacks(27, this));

        //设置滚动监听器
        recyclerView.addOnScrollListener(new MyFollowScrollListener(this));

        // Called only after the adapter and both listeners are attached, so the first refresh
        // finds the list fully set up.
        refreshData();
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_follow, null, false);
        int id = R.id.ll_no_data;
        LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        // id is reassigned before each lookup, so the exception names the first required view that
        // is missing; a layout without rv_follow, for example, fails with that id.
        if (noDataLayout != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.progressBarLoadMore;
            ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadMoreBar != null) {
                id = R.id.rv_follow;
                RecyclerView followList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (followList != null) {
                    id = R.id.swipeRefreshLayout;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        // The root must be a LinearLayout; the trailing 3 is passed to
                        // ListLayoutBinding as is, where the fans screen passes 2.
                        binding = new ListLayoutBinding(rootLayout, noDataLayout, loadMoreBar, followList, refreshLayout, 3);
                        return binding;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends a new request on every call, so repeated calls for one page produce repeated requests
     * and callbacks.
     */
    public final void loadFollows(Integer page) {
        UserApiService userApi = ApiManager.getApiService(this, UserApiService.class);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", 1);
        // Paging keys are merged after type. For example, page 2 sends type=1 plus what
        // PageParams.build(2, 10) returns for page 2 with 10 entries per page.
        paramsMap.putAll(PageParams.build(page, 10));
        // The callback is built with the activity and the page that was requested.
        userApi.getUserPage(paramsMap).enqueue(new MyFollowPageCallback(this, this, page));
    }

    public final void refreshData() {
        // Logged before the reset, so the message shows the page reached before this refresh.
        AppHelper.logInfo("refreshData,currPage=" + currentPage);
        isLoading = true;
        currentPage = 1;
        // runOnUiThread runs the task at once on the UI thread and otherwise posts it there, so
        // refreshData works from any thread; the task receives code 0.
        runOnUiThread(new MyFollowRefreshTask(this, 0));
    }
}
