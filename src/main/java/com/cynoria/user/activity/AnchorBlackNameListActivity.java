/*
 * Shows a paged list of blacklisted users with pull-to-refresh, a scroll listener and a load-more
 * progress bar. getInitData wires the recycler view, adapter and listeners, then calls
 * refreshData. refreshData marks the screen as loading, resets currPage to 1 and runs
 * AnchorBlackNameListRefreshTask on the UI thread. loadPage requests one page of 10 from LiveApi
 * and passes the page number to ResponseDispatchCallback. The loading, currPage and hasMore fields
 * are the paging state, shared through the activity reference these helpers receive.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import app.live.api.LiveApi;
import app.adapter.list.BlackNameAdapter;
import app.common2.AppLog;
import app.ui.binding2.ListLayoutBinding;
import image.GlideHelper;
import paging.PageParams;

import java.util.ArrayList;
import java.util.HashMap;

public class AnchorBlackNameListActivity extends BaseActivity {
    public static final int PAGE_SIZE_DEFAULT = 0;
    public ListLayoutBinding binding;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar loadMoreBar;

    public boolean loading = false;
    /**
     * Starts at 0; getInitData raises it to 1, and refreshData sets it back to 1 on every refresh.
     */
    public Integer currPage = 0; // 当前页
    public boolean hasMore = false;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_anchor_black_name_list, null, false);
        int id = R.id.fl_title;
        // fl_title is checked only for presence and is not passed into the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.ll_no_data;
            LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noDataLayout != null) {
                id = R.id.progressBarLoadMore;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.rv_blacklist;
                    RecyclerView blacklistView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (blacklistView != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (swipeLayout != null) {
                            // The root is cast to LinearLayout; the binding gets the no-data
                            // layout, progress bar, recycler and swipe layout, plus a trailing 0.
                            return binding = new ListLayoutBinding((LinearLayout) view, noDataLayout, progressBar,
                                    blacklistView, swipeLayout, 0);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        setTitle(getString(R.string.blacklist));
    }

    @Override
    public final void getInitData() {
        loadMoreBar = binding.progressBar;
        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent)
        );
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        // With currPage starting at 0 this yields 1, the same value refreshData assigns a few
        // lines later.
        currPage = GlideHelper.add(currPage, 1);
        BlackNameAdapter adapter =
                new BlackNameAdapter();
        // The adapter gets an empty list and the activity before it is attached, and is kept in
        // the adapter field for later access.
        adapter.items = new ArrayList<>();
        adapter.activity = this;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // A pull on the refresh layout goes through the same refreshData path as the first load.
        refreshLayout.setOnRefreshListener(this::refreshData);
        recyclerView.addOnScrollListener(new AnchorBlackNameListScrollListener(this));

        // Loads the first page as soon as the list is wired.
        refreshData();
    }

    public final void loadPage(Integer page) {
        // PageParams.build gets a fixed size of 10; for page 2 it is called as build(2, 10), and
        // its result is copied into a new map.
        HashMap<String, Object> params = new HashMap<>(PageParams.build(page.intValue(), 10));
        ApiManager.getApiService(this, LiveApi.class)
                .getBlacklistUsers(params)
                .enqueue(new ResponseDispatchCallback(this, this,
                        page, 0));
    }

    public final void refreshData() {
        // Logs currPage before the reset below, so it shows the value left by earlier paging.
        AppLog.logInfo("refreshData,currPage=" + currPage);
        loading = true;
        currPage = 1;
        // runOnUiThread runs the task immediately when already on the main thread and otherwise
        // posts it there.
        runOnUiThread(new AnchorBlackNameListRefreshTask(this, 0));
    }

    public BlackNameAdapter adapter;
}
