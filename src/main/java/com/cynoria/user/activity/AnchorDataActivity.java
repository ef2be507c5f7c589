/*
 * Shows a paged list of per-anchor figures for one family, filtered by a search box, a period tab
 * and an optional sort order. getViewBinding inflates the layout, checks that every required view
 * exists and stores them in binding. getInitData then wires the listeners, sets up the list and
 * calls refreshData. refreshData resets currPage to 1 and posts a runnable to the UI thread.
 * loadData builds the request from the search text, type, sort fields and currPage before
 * enqueueing it. binding is assigned only in getViewBinding, so getInitData needs that method to
 * have run first.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.core.state.ScreenCallbacks;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.MultiTextWatcher;
import com.google.android.material.search.SlotViewBinding;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.AnchorData;

import app.adapter.list.AnchorDataAdapter;
import api.FamilyApi;
import app.common2.AppHelper;
import app.listener.OnItemClickListener;
import paging.PageParams;
import image.GlideHelper;

import java.util.HashMap;

public class AnchorDataActivity extends BaseActivity implements OnItemClickListener {
	/**
	 * Starting value of currPage; getInitData passes it through GlideHelper.add with 1, and
	 * refreshData then sets it to 1 in any case.
	 */
	public static final int DEFAULT_VALUE = 0;
	public SlotViewBinding binding;
	/**
	 * Set to true by refreshData as a reload begins.
	 */
	public boolean loading = false;
	/**
	 * Page number that loadData sends with a page size of 10; refreshData puts it back to 1.
	 */
	public Integer currPage = DEFAULT_VALUE;
	public boolean hasMore = false;
	public AnchorDataAdapter adapter;
	public ProgressBar loadMoreProgressBar;
	public SwipeRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	/**
	 * Read from the "familyId" intent extra, which gives 0 when the extra is missing, and sent as
	 * "familyId" with every page request.
	 */
	public long familyId;
	
	/**
	 * Selected period tab as passed to updateTabSelection, where 1 to 4 pick slot14, slot15,
	 * slot13 and slot2; sent as the "type" request field.
	 */
	public int type = 1;
	// 2 表示不按该项排序
	public int contributionSortOrder = 2;
	/**
	 * Uses the same value 2 as the contribution order to mean unused; any other value is sent as
	 * isAsc together with orderBy totalAnchorIncome.
	 */
	public int incomeSortOrder = 2;
	
	@Override
	public final void onCreateNew(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		this.setTitle(getString(R.string.anchor_data));
	}
	
	@Override
	public final void getInitData() {
		familyId = getIntent().getLongExtra("familyId", 0);

		((ImageView) binding.slot6).setOnClickListener(new AnchorDataClickListener(this, 0));
		((EditText) binding.slot1).addTextChangedListener(new MultiTextWatcher(3, this));

		((TextView) binding.slot14).setOnClickListener(new AnchorDataClickListener(this, 1));
		((TextView) binding.slot15).setOnClickListener(new AnchorDataClickListener(this, 2));
		((TextView) binding.slot13).setOnClickListener(new AnchorDataClickListener(this, 3));
		binding.slot2.setOnClickListener(new AnchorDataClickListener(this, 4));
		
		((ImageView) binding.slot6).setOnClickListener(new AnchorDataClickListener(this, 5));
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		((EditText) binding.slot1).setOnEditorActionListener(new EditorActionListener(this, imm, 0));
		((LinearLayout) binding.slot7).setOnClickListener(new AnchorDataClickListener(this, 6));
		((LinearLayout) binding.slot8).setOnClickListener(new AnchorDataClickListener(this, 7));

		loadMoreProgressBar = (ProgressBar) binding.slot10;
		refreshLayout = (SwipeRefreshLayout) binding.slot12;
		// The pull-to-refresh spinner cycles through the primary, pink and accent colours of the
		// shared common resources.
		refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(this, com.cynoria.common.R.color.pink), ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));

		recyclerView = (RecyclerView) binding.slot11;
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		
		// Whatever this yields, refreshData below resets currPage to 1 before the first request
		// goes out.
		currPage = GlideHelper.add(currPage, 1);
		adapter =  new AnchorDataAdapter();
		recyclerView.setAdapter(adapter);
		
		refreshLayout.setOnRefreshListener(new ScreenCallbacks(9, this));
		recyclerView.addOnScrollListener(new AnchorDataScrollListener(this));

		// Starts the first load once the adapter and all listeners are in place.
		refreshData();
	}
	
	@Override
	public final ViewBinding getViewBinding() {
		View root = getLayoutInflater().inflate(R.layout.activity_anchor_data, null, false);
		// id is updated before each lookup, so when any lookup returns null the nested ifs fall
		// through with id still naming the missing view.
		int id = R.id.et_words;
		EditText etWords = ViewBindings.findChildViewById(root, id);
		if (etWords != null) {
			id = R.id.iv_flowing_water_triangle;
			ImageView ivFlowingWaterTriangle = ViewBindings.findChildViewById(root, id);
			if (ivFlowingWaterTriangle != null) {
				id = R.id.iv_income_triangle;
				ImageView ivIncomeTriangle = ViewBindings.findChildViewById(root, id);
				if (ivIncomeTriangle != null) {
					id = R.id.iv_search;
					ImageView ivSearch = ViewBindings.findChildViewById(root, id);
					if (ivSearch != null) {
						id = R.id.ll_flowing_water;
						LinearLayout llFlowingWater = ViewBindings.findChildViewById(root, id);
						if (llFlowingWater != null) {
							id = R.id.ll_income;
							LinearLayout llIncome = ViewBindings.findChildViewById(root, id);
							if (llIncome != null) {
								id = R.id.ll_no_data;
								LinearLayout llNoData = ViewBindings.findChildViewById(root, id);
								if (llNoData != null) {
									// The layout's root view must be a LinearLayout, or this cast
									// throws ClassCastException.
									LinearLayout rootLayout = (LinearLayout) root;
									id = R.id.progressBarLoadMore;
									ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(root, id);
									if (progressBarLoadMore != null) {
										id = R.id.rv_anchor_data;
										RecyclerView rvAnchorData = ViewBindings.findChildViewById(root, id);
										if (rvAnchorData != null) {
											id = R.id.swipeRefreshLayout;
											SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
											if (swipeRefreshLayout != null) {
												id = R.id.tv_last_month;
												TextView tvLastMonth = ViewBindings.findChildViewById(root, id);
												if (tvLastMonth != null) {
													id = R.id.tv_month;
													TextView tvMonth = ViewBindings.findChildViewById(root, id);
													if (tvMonth != null) {
														id = R.id.tv_today;
														TextView tvToday = ViewBindings.findChildViewById(root, id);
														if (tvToday != null) {
															id = R.id.tv_yesterday;
															TextView tvYesterday = ViewBindings.findChildViewById(root, id);
															if (tvYesterday != null) {
																// Storing the binding in the field is what lets
																// getInitData, loadData and updateTabSelection reach
																// the views later.
																binding = new SlotViewBinding(rootLayout, etWords, ivFlowingWaterTriangle,
																		ivIncomeTriangle, ivSearch, llFlowingWater, llIncome,
																		llNoData, progressBarLoadMore, rvAnchorData,
																		swipeRefreshLayout, tvLastMonth, tvMonth, tvToday,
																		tvYesterday);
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
		}
		// Example: if tv_month is absent, id is R.id.tv_month and the message ends with that
		// view's full resource name, of the form package:id/tv_month.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void onItemClick(Object clickedItem, int position) {
		AnchorData item = (AnchorData) clickedItem;
	}
	
	/**
	 * The page argument is only handed to the response callback; the request itself is built from
	 * currPage.
	 */
	public final void loadData(final Integer page) {
		FamilyApi api = ApiManager.getApiService(this,FamilyApi.class);
		String searchId = ((EditText) binding.slot1).getText().toString();
		
		// 纯数字按 uid 搜索，否则按昵称搜索
		String anchorUserId = "";
		String nickname = "";
		if(!searchId.isEmpty()) {
			// String.matches needs the whole text to be digits. "1024" goes out as uid with an
			// empty nickName, "ab12" goes out as nickName with an empty uid, and empty text sends
			// both as empty strings.
			if(searchId.matches("\\d+")) {
				anchorUserId = searchId;
			}else {
				nickname = searchId;
			}
		}
		
		HashMap<String, Object> m = new HashMap<>();
		m.put("familyId", familyId);
		m.put("nickName", nickname);//主播昵称
		m.put("uid", anchorUserId);//主播uid
		m.put("type",type);
		// When both orders are set, the income block runs second and overwrites orderBy and isAsc.
		// For example, contribution 0 and income 1 send orderBy totalAnchorIncome with isAsc 1.
		if(this.contributionSortOrder!=2) {//贡献排序
			m.put("orderBy","totalContributionScore");
			m.put("isAsc",this.contributionSortOrder);
		}
		if(this.incomeSortOrder!=2) {//收益排序
			m.put("orderBy","totalAnchorIncome");
			m.put("isAsc",this.incomeSortOrder);
		}
		// Merges the paging fields for currPage, with a page size of 10, into the same request
		// map.
		m.putAll(PageParams.build(currPage, 10));
				
		api.getAnchorDataPage(m).enqueue(new ResponseDispatchCallback(this, this, page, 1));
	}
	
	/**
	 * Logs the page before the reset, so the log shows the page that was current. It then marks
	 * loading, goes back to page 1 and posts the reload; runOnUiThread runs it at once when
	 * already on the UI thread.
	 */
	public final void refreshData() {
		AppHelper.logInfo("refreshData,currPage="+currPage);
		this.loading = true;
		this.currPage = 1;
		this.runOnUiThread(new AnchorDataRefreshRunnable(this, 0));
	}
	
	/**
	 * Index 1 to 4 selects slot14, slot15, slot13 or slot2. That view gets the red background and
	 * white text, and the other three get the white background and black text; for example, index
	 * 3 highlights only slot13.
	 */
	public final void updateTabSelection(int index) {
		((TextView) binding.slot14).setBackgroundResource(index==1?R.drawable.red_round_bg:R.drawable.white_round_bg);
		((TextView) binding.slot14).setTextColor(android.graphics.Color.parseColor(index==1?"#ffffff":"#000000"));
		((TextView) binding.slot15).setBackgroundResource(index==2?R.drawable.red_round_bg:R.drawable.white_round_bg);
		((TextView) binding.slot15).setTextColor(android.graphics.Color.parseColor(index==2?"#ffffff":"#000000"));
		((TextView) binding.slot13).setBackgroundResource(index==3?R.drawable.red_round_bg:R.drawable.white_round_bg);
		((TextView) binding.slot13).setTextColor(android.graphics.Color.parseColor(index==3?"#ffffff":"#000000"));
		binding.slot2.setBackgroundResource(index==4?R.drawable.red_round_bg:R.drawable.white_round_bg);
		binding.slot2.setTextColor(android.graphics.Color.parseColor(index==4?"#ffffff":"#000000"));
		
		// Reloads only on an actual change, so tapping the current tab again just repaints the
		// tabs.
		if(this.type != index) {
			this.type = index;
			this.refreshData();
		}
	}
}
