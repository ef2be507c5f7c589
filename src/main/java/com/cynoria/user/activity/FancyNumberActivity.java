/*
 * Lists fancy numbers in a three-column grid, sorted by price and narrowed by a purchase status
 * and a length filter. getViewBinding inflates the layout and builds the binding that getInitData
 * reads, so it has to run first. getInitData creates the two arrow rotations, attaches listeners
 * to the sort and filter rows, then sets up the grid, its scroll listener and the refresh gesture
 * before calling refreshData. refreshData sets isRefreshing, resets currPage to 1 and posts
 * FancyNumberRefreshTask to the UI thread. loadData builds a query for one page of twenty from
 * isAsc, buyStatus and lengthFilter, and the two style methods repaint the option views in
 * sortBinding and filterBinding from those same fields.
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

import api.FancyNumberApi;
import app.adapter.list.FancyNumberAdapter;
import app.common2.AppHelper;
import app.kickout.KickOutBanWordsItemBinding;
import app.listener.OnItemClickListener;
import app.map.AnchorItemBinding;
import app.media.CardUseCallback;
import paging.PageParams;
import app.ui.binding2.SortDialogBinding;
import image.GlideHelper;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.FancyNumber;

import java.util.ArrayList;
import java.util.HashMap;

public class FancyNumberActivity extends BaseActivity implements OnItemClickListener {

	// 默认值常量
	public static final int DEFAULT_STATE = 0;
	// 绑定视图
	public AnchorItemBinding binding;
	// 滚动刷新视图
	public SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * The grid, refresh layout and load-more bar are taken from the binding in getInitData.
	 */
	public RecyclerView recyclerView;
	public ProgressBar progressBar;
	// 适配器
	public FancyNumberAdapter adapter;
	// 变量
	public PopupWindow sortPopup, filterPopup;
	public SortDialogBinding sortBinding;
	public KickOutBanWordsItemBinding filterBinding;
	/**
	 * Both rotate about the view's centre over 300 ms and keep their end angle; expand turns from
	 * 180 to 0 degrees and collapse from 0 to 180, so each undoes the other.
	 */
	public RotateAnimation expandAnimation, collapseAnimation;
	public boolean isRefreshing = false;
	/**
	 * Starts at 0; refreshData sets it to 1 before each reload.
	 */
	public Integer currPage = DEFAULT_STATE;
	public boolean isFlagH = false, isFlagI = false, isFlagJ = false;
	/**
	 * Sort choice sent as isAsc: 2 is the default and highlights recommendedText, 1 highlights
	 * ascendingText and 0 highlights descendingText.
	 */
	public int isAsc = 2;
	/**
	 * buyStatus 2 leaves the buyStatus parameter out of the query, while 0 and 1 are sent as they
	 * are; lengthFilter 0 sends no length, and 3 to 6 are the lengths that the filter views
	 * highlight.
	 */
	public int buyStatus = 0, lengthFilter = 0;

	@Override
	public final void onCreateNew(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		setTitle(getString(R.string.fancy_number));
	}

	@Override
	public final void getInitData() {
		expandAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		expandAnimation.setDuration(300);
		expandAnimation.setFillAfter(true);
		collapseAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		collapseAnimation.setDuration(300);
		collapseAnimation.setFillAfter(true);

		((LinearLayout) binding.flTitle).getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this, 1));
		((LinearLayout) binding.llSort).setOnClickListener(new FancyNumberClickListener(this, 8));
		((LinearLayout) binding.llFilter).setOnClickListener(new FancyNumberClickListener(this, 10));

		// Read from the binding by cast, so the binding must hold these view types or a
		// ClassCastException follows.
		progressBar = (ProgressBar) binding.progressBarLoadMore;
		swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;

		// 初始化滚动刷新界面
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(this, com.cynoria.common.R.color.pink), ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));
		recyclerView = (RecyclerView) binding.recyclerView;
		// Three columns per row.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

		// Overwritten by refreshData at the end of this method, which sets currPage to 1.
		this.currPage = GlideHelper.add(this.currPage, 1);
		// 初始化适配器
		this.adapter = new FancyNumberAdapter(new ArrayList<>());
		recyclerView.setAdapter(this.adapter);
		// The adapter keeps a reference to this activity.
		this.adapter.activity = this;

		swipeRefreshLayout.setOnRefreshListener(new androidx.constraintlayout.core.state.ScreenCallbacks(19, this));

		recyclerView.addOnScrollListener(new FancyNumberScrollListener(this));

		// The first load runs after the adapter and every listener are attached.
		refreshData();
	}

	// 更新选中按钮
	public final void updateSortStyles() {
		// sortBinding must be assigned before this runs, or the first access throws
		// NullPointerException. Exactly one of the three views is highlighted when isAsc is 0, 1
		// or 2, and any other value leaves all three grey.
		sortBinding.recommendedText.setBackgroundResource(isAsc == 2 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		sortBinding.recommendedText.setTextColor(isAsc == 2 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		sortBinding.ascendingText.setBackgroundResource(isAsc == 1 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		sortBinding.ascendingText.setTextColor(isAsc == 1 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		sortBinding.descendingText.setBackgroundResource(isAsc == 0 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		sortBinding.descendingText.setTextColor(isAsc == 0 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
	}

	/**
	 * Follows the same pattern on filterBinding, which must be set first: buyStatus picks drawers
	 * (2), counter (0) or matrixValues (1), and lengthFilter picks pool (3), videoItem (4),
	 * paintPool (5) or pathCache (6). lengthFilter 0 leaves all four length views grey.
	 */
	public final void updateFilterStyles() {
		// 设置buyStatusTextView的样式和文本颜色
		((TextView) filterBinding.drawers).setBackgroundResource(buyStatus == 2 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.drawers).setTextColor(buyStatus == 2 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		((TextView) filterBinding.counter).setBackgroundResource(buyStatus == 0 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.counter).setTextColor(buyStatus == 0 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		((TextView) filterBinding.matrixValues).setBackgroundResource(buyStatus == 1 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.matrixValues).setTextColor(buyStatus == 1 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		((TextView) filterBinding.pool).setBackgroundResource(lengthFilter == 3 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.pool).setTextColor(lengthFilter == 3 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		((TextView) filterBinding.videoItem).setBackgroundResource(lengthFilter == 4 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.videoItem).setTextColor(lengthFilter == 4 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		((TextView) filterBinding.paintPool).setBackgroundResource(lengthFilter == 5 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.paintPool).setTextColor(lengthFilter == 5 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));

		((TextView) filterBinding.pathCache).setBackgroundResource(lengthFilter == 6 ? R.drawable.pink_round_40dp_bg : R.drawable.gray_round_40dp_bg);
		((TextView) filterBinding.pathCache).setTextColor(lengthFilter == 6 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
	}

	public final void loadData(Integer pageNum) {
		AppHelper.logInfo("getListData,currPage=" + pageNum);
		FancyNumberApi api = ApiManager.getApiService(FancyNumberActivity.this, FancyNumberApi.class);
		// Every request sorts by price, and isAsc is always added to carry the sort choice.
		HashMap query = GlideHelper.mapOf("orderBy", "price");
		query.put("isAsc", this.isAsc);

		// 设置buyStatus，仅在0或1时才添加
		if (this.buyStatus == 0 || this.buyStatus == 1) {
			// buyStatus 2 skips this step, so no buyStatus is sent.
			query.put("buyStatus", this.buyStatus);
		}

		// 设置长度条件
		if (this.lengthFilter > 0) {
			// Example: isAsc 1, buyStatus 2, lengthFilter 4 and page 3 give orderBy=price, isAsc=1
			// and length=4, plus PageParams' entries for page 3 and size 20.
			query.put("length", this.lengthFilter);
		}

		// 合并分页参数
		query.putAll(PageParams.build(pageNum, 20));
		// The page entries were merged last, so any key PageParams shares with the filters takes
		// the page value; ResponseDispatchCallback receives the requested pageNum.
		api.getFancyNumberPage(query)
				.enqueue(new ResponseDispatchCallback(this, this, pageNum, 4));
	}

	public final void refreshData() {
		// Logs currPage as it was before the reset below.
		AppHelper.logInfo("refreshData,currPage=" + currPage);
		isRefreshing = true;
		currPage = 1;
		// isRefreshing and currPage are set before FancyNumberRefreshTask is posted to the UI
		// thread.
		runOnUiThread(new FancyNumberRefreshTask(this, 1));
	}

	@Override
	public final ViewBinding getViewBinding() {
		View view = getLayoutInflater().inflate(R.layout.activity_fancy_number, null, false);
		// btn_back and titleView must exist even though neither is passed to the binding; id
		// always tracks the view being checked, so the exception names the first one missing.
		int id = R.id.btn_back;
		if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
			id = R.id.fl_title;
			LinearLayout flTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
			if (flTitle != null) {
				id = R.id.iv_filter;
				ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(view, id);
				if (ivFilter != null) {
					id = R.id.iv_sort;
					ImageView ivSort = (ImageView) ViewBindings.findChildViewById(view, id);
					if (ivSort != null) {
						id = R.id.ll_filter;
						LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(view, id);
						if (llFilter != null) {
							id = R.id.ll_no_data;
							LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(view, id);
							if (llNoData != null) {
								id = R.id.ll_sort;
								LinearLayout llSort = (LinearLayout) ViewBindings.findChildViewById(view, id);
								if (llSort != null) {
									id = R.id.progressBarLoadMore;
									ProgressBar pbLoadMore = (ProgressBar) ViewBindings.findChildViewById(view, id);
									if (pbLoadMore != null) {
										id = R.id.recyclerView;
										RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, id);
										if (rvList != null) {
											id = R.id.swipeRefreshLayout;
											SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
											if (srlRefresh != null) {
												id = R.id.titleView;
												if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
													id = R.id.tv_sort;
													TextView tvSort = (TextView) ViewBindings.findChildViewById(view, id);
													if (tvSort != null) {
														id = R.id.view_space;
														View viewSpace = ViewBindings.findChildViewById(view, id);
														if (viewSpace != null) {
															// The root must be a LinearLayout for this cast; it
															// goes into the binding together with eleven child
															// views.
															binding = new AnchorItemBinding((LinearLayout) view, flTitle, ivFilter,
																	ivSort, llFilter, llNoData, llSort, pbLoadMore, rvList,
																	srlRefresh, tvSort, viewSpace, 3);
															return binding;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: with no tv_sort in the layout, id is R.id.tv_sort here and the message ends
		// with its resource name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onItemClick(Object item, int position) {
		// Every item is cast to FancyNumber. A tap fetches the number again by its id, and
		// CardUseCallback opens the choose dialog with it, where the purchase is made.
		FancyNumber anchorItem = (FancyNumber) item;
		FancyNumberApi api = ApiManager.getApiService(FancyNumberActivity.this, FancyNumberApi.class);
		api.getFancyNumber(anchorItem.getId()).enqueue(new CardUseCallback(this, this, 6));
	}
}
