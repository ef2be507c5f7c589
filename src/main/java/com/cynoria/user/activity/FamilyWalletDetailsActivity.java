/*
 * Shows a paged list of family wallet records of one of two types, chosen with two tab views.
 * getViewBinding inflates the layout and builds the binding that getInitData then reads, so it has
 * to run first. getInitData sets up the refresh layout, the vertical list, its scroll listener and
 * the tab listeners, then calls refreshData. refreshData marks a refresh and resets currPage to 1,
 * then posts WalletDetailsRefresher to the UI thread. loadData asks for one page of ten records of
 * the current detailType and passes the response to ResponseDispatchCallback along with that page
 * number.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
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

import api.FamilyApi;
import app.common2.AppHelper;
import app.facecapture.OfflineMapBinding;
import paging.PageParams;
import image.GlideHelper;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FamilyWalletDetailsActivity extends BaseActivity {

	// 常量
	public static final int DEFAULT_VALUE = 0;

	// 绑定视图
	public OfflineMapBinding binding;

	// 滚动刷新视图
	public ProgressBar progressBar;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout swipeRefreshLayout;

	// 适配器
	public FamilyWalletRecordAdapter adapter;

	// 变量
	public boolean isRefreshing = false;
	/**
	 * Starts at 0; getInitData runs it through GlideHelper.add, and refreshData then sets it to 1
	 * before the first load.
	 */
	public Integer currPage = DEFAULT_VALUE;
	public boolean isLoadingMore = false;
	/**
	 * Sent as the type parameter; selectTab highlights the request view for 1 and the response
	 * view for 2.
	 */
	public int detailType = 1; // 默认显示兑换记录

	@Override
	public final void onCreateNew(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		// 设置title
		this.setTitle(getString(R.string.family_wallet_details));
	}

	@Override
	public final void getInitData() {
		// 初始化滚动刷新界面
		progressBar = (ProgressBar) binding.target;
		// The binding's fields are read by cast, so each must hold the view type named here or a
		// ClassCastException follows.
		swipeRefreshLayout = (SwipeRefreshLayout) binding.handler;
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
				ContextCompat.getColor(this, com.cynoria.common.R.color.pink), ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));

		recyclerView = (RecyclerView) binding.session;
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

		// Whatever this yields is replaced, because refreshData at the end of this method sets
		// currPage to 1.
		this.currPage = GlideHelper.add(this.currPage, 1);

		// 初始化适配器
		this.adapter = new FamilyWalletRecordAdapter();
		// The record list starts empty and is set before the adapter is attached to the list.
		this.adapter.records = new ArrayList<>();
		recyclerView.setAdapter(this.adapter);

		this.swipeRefreshLayout.setOnRefreshListener(new androidx.constraintlayout.core.state.ScreenCallbacks(18, this));

		recyclerView.addOnScrollListener(new FamilyWalletDetailsScrollListener(this));

		// 设置tab点击事件
		((TextView) binding.request).setOnClickListener(new FamilyWalletClickListener(this, 0));
		((TextView) binding.response).setOnClickListener(new FamilyWalletClickListener(this, 1));

		// The first load runs only after the adapter and every listener are in place.
		refreshData();
	}

	public final void loadData(Integer pageNum) {
		FamilyApi api = ApiManager.getApiService(getApplicationContext(), FamilyApi.class);

		// 构建分页参数
		int pageSize = 10;
		// Copied into a new HashMap so the type entry can be added; with pageNum 2 the request
		// carries PageParams' entries for page 2 and size 10 plus type set to detailType.
		HashMap<String, Object> params = new HashMap<>(PageParams.build(pageNum, pageSize));
		// 直接添加type参数（detailType变量存储当前类型）
		params.put("type", detailType);

		// The call runs asynchronously, and the callback is given the same pageNum that was
		// requested.
		api.getFamilyWalletRecords(params)
				.enqueue(new ResponseDispatchCallback(this, getApplicationContext(), pageNum, 3));
	}

	public final void refreshData() {
		// Logs currPage as it was before the reset below.
		AppHelper.logInfo("refreshData,currPage=" + currPage);
		isRefreshing = true;
		currPage = 1;
		// isRefreshing and currPage are set before WalletDetailsRefresher is posted to the UI
		// thread.
		runOnUiThread(new WalletDetailsRefresher(this, 0));
	}

	// 切换明细类型
	public final void selectTab(int type) {
		((TextView) binding.request).setBackgroundResource(type == 1 ? R.drawable.red_round_bg : R.drawable.gray_round_15dp_bg);
		((TextView) binding.request).setTextColor(type == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));

		((TextView) binding.response).setBackgroundResource(type == 2 ? R.drawable.red_round_bg : R.drawable.gray_round_15dp_bg);
		((TextView) binding.response).setTextColor(type == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#000000"));

		// Only a change of type reloads: with detailType 1, selectTab(2) restyles both tabs,
		// stores 2 and refreshes, while a second selectTab(2) only restyles.
		if (detailType != type) {
			detailType = type;
			refreshData();
		}
	}

	@Override
	public final ViewBinding getViewBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_family_wallet_details, null, false);
		// id always holds the id of the view just looked up, so when a lookup returns null the
		// checks fall through with id naming that missing view.
		int id = R.id.ll_no_data;
		LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(view, id);
		if (llNoData != null) {
			// The layout's root must be a LinearLayout for this cast.
			LinearLayout root = (LinearLayout) view;
			id = R.id.progressBarLoadMore;
			ProgressBar pbLoadMore = (ProgressBar) ViewBindings.findChildViewById(view, id);
			if (pbLoadMore != null) {
				id = R.id.rv_anchor;
				RecyclerView rvAnchor = (RecyclerView) ViewBindings.findChildViewById(view, id);
				if (rvAnchor != null) {
					id = R.id.swipeRefreshLayout;
					SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
					if (srlRefresh != null) {
						id = R.id.tv_detail_type_exchange;
						TextView tvExchange = (TextView) ViewBindings.findChildViewById(view, id);
						if (tvExchange != null) {
							id = R.id.tv_detail_type_withdraw;
							TextView tvWithdraw = (TextView) ViewBindings.findChildViewById(view, id);
							if (tvWithdraw != null) {
								binding = new OfflineMapBinding(root, llNoData, pbLoadMore, rvAnchor, srlRefresh, tvExchange, tvWithdraw, 4);
								return binding;
							}
						}
					}
				}
			}
		}
		// Example: if rv_anchor is absent, id is still R.id.rv_anchor here and the exception
		// message ends with that resource name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
