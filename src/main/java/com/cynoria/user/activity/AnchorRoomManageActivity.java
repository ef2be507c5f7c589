/*
 * Shows a paged list of rooms in a RecyclerView, with pull-to-refresh and scroll-triggered
 * loading. getViewBinding builds the binding that getInitData later reads. getInitData wires the
 * refresh listener, the adapter and the scroll listener to the list, then starts the first load
 * through refreshData. refreshData resets the page counter to 1, raises the loading flag and runs
 * AnchorRoomRefresher on the UI thread. loadPage asks LiveApi.getManagers for one page of 10 rows
 * and hands the reply, with the page number, to ResponseDispatchCallback.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import java.util.HashMap;

import app.live.api.LiveApi;
import app.adapter.list.AnchorRoomAdapter;
import app.common2.AppHelper;
import app.ui.binding2.ListLayoutBinding;
import image.GlideHelper;
import paging.PageParams;

public class AnchorRoomManageActivity extends BaseActivity {
    /**
     * Used both as the starting page counter and as the code passed to AnchorRoomRefresher.
     */
    public static final int DEFAULT_VALUE = 0;
    public ListLayoutBinding binding;
    public RecyclerView recyclerView;
    public AnchorRoomAdapter adapter;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Boxed Integer that starts at 0; refreshData later sets it to 1.
     */
    public Integer currPage = DEFAULT_VALUE;
    /**
     * Raised in refreshData before the refresher is posted.
     */
    public boolean loading = false;
    public boolean noMoreData = false;


    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.room_manage));
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated with no parent; the root is cast to LinearLayout when the binding is built, so
        // the layout root must be a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_anchor_room_manage, null, false);
        // id always holds the id of the last lookup, so the exception below names the first
        // missing view. For example, if the swipe layout is absent, id is R.id.swipeRefreshLayout
        // when the nested checks fall through.
        int id = R.id.ll_no_data;
        LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (noDataLayout != null) {
            id = R.id.progressBarLoadMore;
            ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loadMoreBar != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.wl_rv_rooms;
                    RecyclerView roomsView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (roomsView != null) {
                        binding = new ListLayoutBinding((LinearLayout) view, noDataLayout, loadMoreBar,
                                swipeRefreshLayout, roomsView);
                        return binding;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        // The shared title bar's right-hand button is relabelled, and its click goes to
        // ScreenClickListener with code 6.
        TextView rightText = findViewById(com.cynoria.common.R.id.tvRightBtn);
        rightText.setText("添加");
        rightText.setOnClickListener(new androidx.navigation.ScreenClickListener(6, this));

        progressBar = binding.progressBar;
        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent)
        );
        refreshLayout.setOnRefreshListener(new AnchorRoomRefreshListener(this));

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Whatever this call leaves in currPage, refreshData below sets it to 1 again.
        currPage = GlideHelper.add(currPage, 1);

        adapter = new AnchorRoomAdapter(this);
        recyclerView.setAdapter(adapter);


        // 加载更多
        recyclerView.addOnScrollListener(new AnchorRoomScrollListener(this));


        // Runs last, after the adapter and both listeners are in place.
        refreshData();
    }

    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        // 刷新
        loading = true;
        // Every refresh restarts at page 1, whatever page was reached by scrolling.
        currPage = 1;
        // Activity.runOnUiThread runs the task at once when the caller is already on the UI
        // thread, and otherwise posts it.
        runOnUiThread(new AnchorRoomRefresher(this, DEFAULT_VALUE));
    }

    /**
     * what is the page number. It goes both into PageParams.build with a page size of 10 and to
     * the callback along with code 2. A null what throws on unboxing. The parameter map is wrapped
     * in a new HashMap before it is sent.
     */
    public final void loadPage(Integer what) {
        ApiManager.getApiService(this, LiveApi.class)
                .getManagers(new HashMap<>(PageParams.build(what.intValue(), 10)))
                .enqueue(new ResponseDispatchCallback(
                        this, this, what, 2
                ));
    }

}
