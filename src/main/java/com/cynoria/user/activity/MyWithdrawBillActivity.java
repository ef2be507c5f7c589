/*
 * Shows a paged, pull-to-refresh list of withdrawal records for one chosen date. Unlike the other
 * screens, all list setup happens in onCreateNew, which reads the binding from getViewBinding, and
 * getInitData only calls ActivityHelper.init. The date starts as today in yyyy-MM-dd form, with
 * its parts shown in three text views; tapping the date row goes to ScreenClickListener.
 * refreshData resets to page 1 and posts a runnable, and loadPage sends the date plus page params
 * to ResponseDispatchCallback.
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

import app.adapter.list.WithdrawBillAdapter;
import app.common2.AppHelper;
import app.tasks.UploadQuotaBinding;
import api.FamilyApi;
import app.util.DateUtils;
import image.GlideHelper;
import paging.PageParams;
import helper.ActivityHelper;

import java.util.HashMap;

public class MyWithdrawBillActivity extends BaseActivity {

    public static final int defaultValue = 0;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar loadMoreBar;
    public WithdrawBillAdapter billAdapter;

    /**
     * Sent as withdrawTime with every page request; it starts as today's date.
     */
    public String withdrawDate;

    public boolean isLoading = false; // 数据加载状态
    /**
     * Reset to 1 by each refreshData; the value that onCreateNew computes is only logged there
     * first.
     */
    public Integer currentPage = 0;
    public boolean hasMore = false;

    public UploadQuotaBinding binding;

    @Override
    public final void getInitData() {
        // All other setup lives in onCreateNew, so this is the only work done here.
        ActivityHelper.init(this);
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Checks eight required children in order and throws on the first one missing, naming its
        // resource; the root is cast to LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_my_withdraw_bill, null, false);

        int viewId = R.id.ll_choose_date;
        LinearLayout chooseDateLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (chooseDateLayout == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.ll_no_data;
        LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (noDataLayout == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.progressBarLoadMore;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.rv_bill;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.srl_bill;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, viewId);
        if (swipeRefreshLayout == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.tv_choose_day;
        TextView chooseDayText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (chooseDayText == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.tv_choose_month;
        TextView chooseMonthText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (chooseMonthText == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        viewId = R.id.tv_choose_year;
        TextView chooseYearText = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (chooseYearText == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        binding = new UploadQuotaBinding((LinearLayout) view, chooseDateLayout, noDataLayout, progressBar, recyclerView, swipeRefreshLayout, chooseDayText, chooseMonthText, chooseYearText, 3);
        return binding;
    }


    /**
     * Puts withdrawTime first, then merges the paging params with a page size of 10. The dispatch
     * callback receives the page number with the activity.
     */
    public final void loadPage(Integer page) {
        FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);
        HashMap params = new HashMap();
        params.put("withdrawTime", this.withdrawDate);
        params.putAll(PageParams.build(page, 10));
        familyApi.getWithdrawRecordPage(params).enqueue(new ResponseDispatchCallback(this, this, page, 7));
    }

    /**
     * Logs the old page, marks loading and resets to page 1 before posting MyWithdrawBillRunnable
     * with code 0 to the UI thread.
     */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currentPage);
        isLoading = true;
        this.currentPage = 1;
        runOnUiThread(new MyWithdrawBillRunnable(this, 0));
    }


    @Override
    public final void onCreateNew(Bundle bundle) {
        // Reads binding, so getViewBinding must already have run when this is called.
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.bill));

        loadMoreBar = (ProgressBar) binding.middleView;

        refreshLayout = (SwipeRefreshLayout) binding.lastView;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent)
        );

        // 初始化RecyclerView
        recyclerView = (RecyclerView) binding.uploadTrigger;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The result is overwritten by refreshData at 672 after being logged.
        currentPage = GlideHelper.add(currentPage, 1);
        billAdapter = new WithdrawBillAdapter();
        recyclerView.setAdapter(billAdapter);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        // 监听滚动事件
        recyclerView.addOnScrollListener(new MyWithdrawBillScrollListener(this));

        // 日期选择区域点击事件
        ((LinearLayout) binding.uploadState).setOnClickListener(new androidx.navigation.ScreenClickListener(9, this));

        // Each part comes from a separate formatNow call, joined with hyphens as year-month-day;
        // the same three calls fill the year, month and day labels below.
        withdrawDate = DateUtils.formatNow("yyyy") + "-" + DateUtils.formatNow("MM") + "-" + DateUtils.formatNow("dd");
        ((TextView) binding.thirdText).setText(DateUtils.formatNow("yyyy"));
        ((TextView) binding.secondText).setText(DateUtils.formatNow("MM"));
        ((TextView) binding.firstText).setText(DateUtils.formatNow("dd"));

        // The first load runs from onCreateNew using today's date and page 1.
        refreshData();
    }

}
