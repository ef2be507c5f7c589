/*
 * Shows a paged, pull-to-refresh list that holds either invite records or invite commissions,
 * depending on the isInvite extra. onCreateNew reads the intent and sets the title; getInitData
 * then builds the list, the refresh colours and the scroll listener, and starts the first load.
 * refreshData resets to page 1 and posts a runnable. loadPage requests pages of 10 and hands the
 * reply, with its page number, to InviteRewardPageCallback. isLoading, currentPage and hasMore are
 * the paging state the activity shares with those helpers.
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

import app.adapter.list.InviteRewardAdapter;
import app.common2.AppHelper;
import app.facecapture.OfflineMapBinding;
import api.InviteApi;
import paging.PageParams;
import image.GlideHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyInviteRewardActivity extends BaseActivity {

    public static final int defaultValue = 0;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar loadMoreBar;

    public OfflineMapBinding binding;

    public boolean isLoading = false; // 数据加载状态
    public Integer currentPage = 0;
    public boolean hasMore = false;
    /**
     * Set from the intent; it chooses the endpoint in loadPage, the title, the visibility of the
     * count row and the adapter's hideCommission flag.
     */
    public boolean isInvite;
    public int inviteNum = 0;


    @Override
    public final void getInitData() {
        // 绑定显示数据
        ((TextView) binding.response).setText(String.valueOf(inviteNum));
        // 判断是否隐藏邀请人数
        ((LinearLayout) binding.owner).setVisibility(isInvite ? View.VISIBLE : View.GONE);

        loadMoreBar = (ProgressBar) binding.session;

        refreshLayout = (SwipeRefreshLayout) binding.request;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent)
        );

        // 初始化RecyclerView
        recyclerView = (RecyclerView) binding.handler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Whatever this returns is only logged by refreshData at 433, which then sets the page to
        // 1.
        currentPage = GlideHelper.add(currentPage, 1);
        InviteRewardAdapter inviteRewardAdapter = new InviteRewardAdapter();
        inviteRewardAdapter.rewards = new ArrayList<>();
        // In invite-record mode the adapter is told to hide commissions, so the same adapter
        // serves both modes.
        inviteRewardAdapter.hideCommission = isInvite;
        recyclerView.setAdapter(inviteRewardAdapter);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        // 监听滚动事件
        recyclerView.addOnScrollListener(new InviteRewardScrollListener(this));

        refreshData();
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Checks six required children in order and throws on the first one missing, naming its
        // resource; the root view itself is cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_my_invite_reward, null, false);

        int i = R.id.ll_invite_num;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        i = R.id.ll_no_data;
        LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout1 == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        i = R.id.progressBarLoadMore;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        i = R.id.rv_invite_reward;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        i = R.id.swipeRefreshLayout;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (swipeRefreshLayout == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        i = R.id.tv_invite_num;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        binding = new OfflineMapBinding((LinearLayout) view, linearLayout, linearLayout1, progressBar, recyclerView, swipeRefreshLayout, textView, 5);
        return binding;
    }

    /**
     * Builds params for the requested page with a page size of 10, copies them into a new map and
     * sends them to the record or the commission endpoint according to isInvite. The callback
     * receives the page number with the activity.
     */
    public final void loadPage(Integer page) {
        InviteApi inviteApi = ApiManager.getApiService(this, InviteApi.class);
        HashMap params = new HashMap(PageParams.build(page, 10));
        (isInvite
                ? inviteApi.getInviteRecordPage(params)
                : inviteApi.getInviteCommissionPage(params)).enqueue(new InviteRewardPageCallback(this, this, page));
    }

    /**
     * Logs the page it is leaving, marks loading and resets to page 1 before posting
     * MyInviteRewardRunnable with code 0 to the UI thread, so the runnable sees the reset state.
     */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currentPage);
        isLoading = true;
        this.currentPage = 1;
        runOnUiThread(new MyInviteRewardRunnable(this, 0));
    }


    @Override
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);

        // The extras default to false and 0, which gives commission mode with a zero count.
        isInvite = getIntent().getBooleanExtra("isInvite", false);
        inviteNum = getIntent().getIntExtra("inviteNum", 0);
        setTitle(getString(isInvite ? R.string.my_invite_number : R.string.my_invite_reward));
    }

}
