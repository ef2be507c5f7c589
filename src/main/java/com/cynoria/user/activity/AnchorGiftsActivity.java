/*
 * Shows a paged table of gift income per anchor, filtered by search text and a period tab, and
 * opens one anchor's gift details when a row is tapped. getViewBinding inflates the layout,
 * requires a fixed set of views and keeps only some of them in an AnchorGiftsBinding. getInitData
 * wires the listeners, builds the adapter and calls refreshData. refreshData resets currPage to 1
 * and posts a runnable. loadData clears the list on page 1 and sends type, search fields and
 * paging for currPage. binding must be set by getViewBinding before getInitData runs, and binding,
 * adapter, currPage and type are shared by these methods.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.AnchorGifts;

import app.adapter.list.AnchorGiftsAdapter;
import api.FamilyApi;
import binding.AnchorGiftsBinding;
import app.common2.AppHelper;
import app.listener.OnItemClickListener;
import paging.PageParams;

import java.util.HashMap;

public class AnchorGiftsActivity extends BaseActivity implements OnItemClickListener {
	public static final int DEFAULT_VALUE = 0;
	public AnchorGiftsBinding binding;
	public boolean loading = false;
	/**
	 * Starts at 0; the increment in getInitData and then refreshData both leave it at 1 before the
	 * first request, and loadData reads it to decide whether to clear the list.
	 */
	public int currPage = DEFAULT_VALUE;
	public boolean hasMore = false;
	public AnchorGiftsAdapter adapter;
	public ProgressBar loadMoreProgressBar;
	public SwipeRefreshLayout refreshLayout;
	public RecyclerView recyclerView;
	/**
	 * Boxed Long filled from the "familyId" intent extra, 0 if the extra is absent, and forwarded
	 * to the detail screen on item click.
	 */
	public Long familyId;
	
	/**
	 * Period tab index, where updateTabSelection maps 1 to 4 onto today, yesterday, last month and
	 * month; sent as "type" and forwarded to the detail screen.
	 */
	public int type = 1;
	
	@Override
	public final void onCreateNew(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		this.setTitle(getString(R.string.anchor_gift_receipt_details));
	}
	
	@Override
	public final void getInitData() {
		familyId = getIntent().getLongExtra("familyId", 0);

		binding.ivSearch.setOnClickListener(new AnchorGiftsClickListener(this, 0));
		binding.etWords.addTextChangedListener(new MultiTextWatcher(4, this));

		binding.tvToday.setOnClickListener(new AnchorGiftsClickListener(this, 1));
		binding.tvYesterday.setOnClickListener(new AnchorGiftsClickListener(this, 2));
		binding.tvLastMonth.setOnClickListener(new AnchorGiftsClickListener(this, 3));
		binding.tvMonth.setOnClickListener(new AnchorGiftsClickListener(this, 4));
		
		// A view keeps a single click listener, so this one with tag 5 replaces the tag 0 listener
		// set on ivSearch above.
		binding.ivSearch.setOnClickListener(new AnchorGiftsClickListener(this, 5));
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		binding.etWords.setOnEditorActionListener(new EditorActionListener(this, imm, 1));

		loadMoreProgressBar = binding.progressBarLoadMore;
		refreshLayout = binding.swipeRefreshLayout;
		// The pull-to-refresh spinner cycles through the primary, pink and accent colours of the
		// shared common resources.
		refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary), ContextCompat.getColor(this, com.cynoria.common.R.color.pink), ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent));

		recyclerView = binding.rvAnchorGift;
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		
		// Takes currPage from 0 to 1; refreshData below sets it to 1 again anyway.
		currPage++;
		adapter = new AnchorGiftsAdapter(false);
		// The adapter keeps a reference to this activity.
		adapter.activity = this;
		recyclerView.setAdapter(adapter);
		
		refreshLayout.setOnRefreshListener(new ScreenCallbacks(10, this));
		recyclerView.addOnScrollListener(new AnchorGiftsScrollListener(this));

		// Starts the first load after the adapter and listeners are attached.
		refreshData();
	}
	
	@Override
	public final ViewBinding getViewBinding() {
		View root = getLayoutInflater().inflate(R.layout.activity_anchor_gifts, null, false);
		// id is updated before each lookup, so a null result leaves it naming the missing view for
		// the exception at the end.
		int id = R.id.et_words;
		EditText etWords = ViewBindings.findChildViewById(root, id);
		if (etWords != null) {
			// fl_search, ll_date_tab, ll_statistics, ll_table_title and tv_table_title1, 4 and 5
			// are only checked for presence and are not kept in the binding.
			id = R.id.fl_search;
			if (ViewBindings.findChildViewById(root, id) != null) {
				id = R.id.iv_search;
				ImageView ivSearch = ViewBindings.findChildViewById(root, id);
				if (ivSearch != null) {
					id = R.id.ll_date_tab;
					if (ViewBindings.findChildViewById(root, id) != null) {
						id = R.id.ll_no_data;
						LinearLayout llNoData = ViewBindings.findChildViewById(root, id);
						if (llNoData != null) {
							id = R.id.ll_statistics;
							if (ViewBindings.findChildViewById(root, id) != null) {
								id = R.id.ll_table_title;
								if (ViewBindings.findChildViewById(root, id) != null) {
									id = R.id.progressBarLoadMore;
									ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(root, id);
									if (progressBarLoadMore != null) {
										id = R.id.rv_anchor_gift;
										RecyclerView rvAnchorGift = ViewBindings.findChildViewById(root, id);
										if (rvAnchorGift != null) {
											id = R.id.swipeRefreshLayout;
											SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
											if (swipeRefreshLayout != null) {
												id = R.id.tv_last_month;
												TextView tvLastMonth = ViewBindings.findChildViewById(root, id);
												if (tvLastMonth != null) {
													id = R.id.tv_month;
													TextView tvMonth = ViewBindings.findChildViewById(root, id);
													if (tvMonth != null) {
														id = R.id.tv_statistics1;
														TextView tvStatistics1 = ViewBindings.findChildViewById(root, id);
														if (tvStatistics1 != null) {
															id = R.id.tv_statistics2;
															TextView tvStatistics2 = ViewBindings.findChildViewById(root, id);
															if (tvStatistics2 != null) {
																id = R.id.tv_statistics3;
																TextView tvStatistics3 = ViewBindings.findChildViewById(root, id);
																if (tvStatistics3 != null) {
																	id = R.id.tv_table_title1;
																	if (ViewBindings.findChildViewById(root, id) != null) {
																		id = R.id.tv_table_title4;
																		if (ViewBindings.findChildViewById(root, id) != null) {
																			id = R.id.tv_table_title5;
																			if (ViewBindings.findChildViewById(root, id) != null) {
																				id = R.id.tv_today;
																				TextView tvToday = ViewBindings.findChildViewById(root, id);
																				if (tvToday != null) {
																					id = R.id.tv_yesterday;
																					TextView tvYesterday = ViewBindings.findChildViewById(root, id);
																					if (tvYesterday != null) {
																						// The root must be a LinearLayout or this cast
																						// fails; the binding is stored in the field so the
																						// other methods can reach the views.
																						binding = new AnchorGiftsBinding((LinearLayout) root, etWords,
																								ivSearch, llNoData, progressBarLoadMore, rvAnchorGift,
																								swipeRefreshLayout, tvLastMonth, tvMonth, tvStatistics1,
																								tvStatistics2, tvStatistics3, tvToday, tvYesterday);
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
							}
						}
					}
				}
			}
		}
		// Example: if rv_anchor_gift is absent, id is R.id.rv_anchor_gift and the message ends
		// with a resource name of the form package:id/rv_anchor_gift.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	/**
	 * Opens AnchorSinglePersonGiftsActivity for the tapped row, passing its uid and nickname along
	 * with familyId and the current type. A row that is not an AnchorGiftsItem makes the cast
	 * throw ClassCastException.
	 */
	@Override
	public final void onItemClick(Object clickedItem, int position) {
		AnchorGifts.AnchorGiftsItem item = (AnchorGifts.AnchorGiftsItem) clickedItem;
		Intent intent = new Intent(this, AnchorSinglePersonGiftsActivity.class);
		intent.putExtra("anchorUserId", item.getAnchorUserId());
		intent.putExtra("familyId", familyId);
		intent.putExtra("type", type);
		intent.putExtra("nickName", item.getNickName());
		startActivity(intent);
	}
	
	/**
	 * The page argument only reaches the response callback; the request and the clearing check
	 * both use this.currPage.
	 */
	public final void loadData(int page) {
		FamilyApi api = ApiManager.getApiService(this,FamilyApi.class);
		// Loading the first page empties the list before sending the request, so rows disappear
		// until the response arrives. Later pages keep the rows already loaded.
		if (this.currPage == 1) {
			this.adapter.items.clear();
			this.adapter.notifyDataSetChanged();
		}

		// The request carries type, nickName, uid and the paging fields; both search fields are
		// always present, as empty strings when unused.
		HashMap<String, Object> m = new HashMap<>();
		String searchId = binding.etWords.getText().toString();
		
		// 纯数字按 uid 搜索，否则按昵称搜索
		String anchorUserId = "";
		String nickName = "";
		if(!searchId.isEmpty()) {
			// The whole text must be digits: "2048" is sent as uid with an empty nickName, while
			// "lily7" is sent as nickName with an empty uid.
			if(searchId.matches("\\d+")) {
				anchorUserId = searchId;
			}else {
				nickName = searchId;
			}
		}
		
		m.put("type",type);
		m.put("nickName",nickName);//主播昵称
		m.put("uid",anchorUserId);//主播uid
		// Page size is fixed at 10, so page 3 asks for rows 21 to 30.
		m.putAll(PageParams.build(this.currPage,10));
		
		api.getAnchorIncome(m).enqueue(new AnchorIncomeCallback(this, this, page));
	}
	
	/**
	 * Logs the old page, marks loading, resets to page 1 and posts the reload runnable;
	 * runOnUiThread runs it at once when already on the UI thread.
	 */
	public final void refreshData() {
		AppHelper.logInfo("refreshData,currPage="+currPage);
		this.loading = true;
		this.currPage = 1;
		this.runOnUiThread(new AnchorGiftsRunnable(this, 0));
		
	}
	
	/**
	 * Index 1 to 4 highlights tvToday, tvYesterday, tvLastMonth or tvMonth with the red background
	 * and white text, and the rest get white with black text. For example, index 2 highlights only
	 * tvYesterday.
	 */
	public final void updateTabSelection(int index) {
		binding.tvToday.setBackgroundResource(index==1?R.drawable.red_round_bg:R.drawable.white_round_bg);
		binding.tvToday.setTextColor(android.graphics.Color.parseColor(index==1?"#ffffff":"#000000"));
		binding.tvYesterday.setBackgroundResource(index==2?R.drawable.red_round_bg:R.drawable.white_round_bg);
		binding.tvYesterday.setTextColor(android.graphics.Color.parseColor(index==2?"#ffffff":"#000000"));
		binding.tvLastMonth.setBackgroundResource(index==3?R.drawable.red_round_bg:R.drawable.white_round_bg);
		binding.tvLastMonth.setTextColor(android.graphics.Color.parseColor(index==3?"#ffffff":"#000000"));
		binding.tvMonth.setBackgroundResource(index==4?R.drawable.red_round_bg:R.drawable.white_round_bg);
		binding.tvMonth.setTextColor(android.graphics.Color.parseColor(index==4?"#ffffff":"#000000"));
		
		// Reloads only when the period really changes, so tapping the selected tab again only
		// repaints.
		if(this.type != index) {
			this.type = index;
			this.refreshData();
		}
	}
}
