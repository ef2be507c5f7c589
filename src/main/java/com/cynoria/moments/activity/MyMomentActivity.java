/*
 * Shows the moments of the user stored by SpUtils as a paged list, with a plus button in the title
 * bar. onCreateNew sets the title and the button; getViewBinding finds three views and keeps them
 * in an AppBindingHolder, and getInitData reads them back from its slots, so it depends on
 * getViewBinding having run. getInitData builds the adapter, attaches refresh and scroll listeners
 * that receive this activity, sets the page to 1 and runs a loader. loadMyMoments requests one
 * page of 10 moments of type 4 for the stored user and hands the page number to its callback.
 */
package com.cynoria.moments.activity;

import app.ui.AppBindingHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.cynoria.common.R$color;
import com.cynoria.common.R$drawable;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.R$id;
import com.cynoria.moments.R$layout;
import com.cynoria.user.R$string;

import app.common2.AppHelper;

import paging.PageParams;

import app.api.MomentsApi;

import prefs.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import image.GlideHelper;

import app.ui.dialogs.SwitchClickListener;

import app.moments.MyMomentCallback;
import app.moments.MyMomentLoader;
import app.moments.MyMomentRefreshListener;
import app.moments.MyMomentScrollListener;

import app.moments.adapter.MomentsAdapter;

/**
 * 我的动态列表
 */
public class MyMomentActivity extends BaseActivity {

	/**
	 * Assigned 0 in the static block below; it is not read in this file.
	 */
	public static final int PAGE_TYPE;

	static {
		PAGE_TYPE = 0;
	}

	public RecyclerView recyclerView;
	public AppBindingHolder binding;
	public MomentsAdapter adapter;
	public boolean initDone = false, loadingMore;
	public Integer currentPage = 0;// 当前第几页

	public ProgressBar progressBar;
	public SwipeRefreshLayout refreshLayout;

	@Override
	public final void onCreateNew(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		setTitle(getString(R$string.my_moment));

		// Looked up in the common module's ids, so that view must already be in the content when
		// onCreateNew runs; if findViewById returns null, the next line throws
		// NullPointerException.
		ImageView sdwRight = findViewById(com.cynoria.common.R$id.ivRightBtn);
		sdwRight.setVisibility(View.VISIBLE);
		sdwRight.setImageResource(R$drawable.ic_plus_vert_24);
		sdwRight.setOnClickListener(new SwitchClickListener(23, this));
	}

	@Override
	public final ViewBinding getViewBinding() {
		View view = getLayoutInflater().inflate(R$layout.activity_my_moment, null, false);
		LinearLayout root = (LinearLayout) view;
		// id holds the view being looked up, so a missing one can be named in the error
		int id = R$id.momentsProgressBarLoadMore;
		ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, id);
		if (bar != null) {
			id = R$id.momentsRecyclerView;
			RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if (list != null) {
				id = R$id.momentsSwipeRefreshLayout;
				SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
				if (swipe != null) {
					// getInitData reads these views back as slot2, slot3 and slot4 and casts them
					// to ProgressBar, RecyclerView and SwipeRefreshLayout, so the holder must
					// place them in those slots or the casts throw ClassCastException.
					binding = new AppBindingHolder(root, bar, list, swipe, 2);
					return binding;
				}
			}
		}
		// id names the first view that was not found, for example momentsSwipeRefreshLayout when
		// only the refresh layout is missing.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void getInitData() {
		progressBar = (ProgressBar) binding.slot2;

		refreshLayout = (SwipeRefreshLayout) binding.slot4;
		refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R$color.colorPrimary),
				ContextCompat.getColor(this, R$color.pink), ContextCompat.getColor(this, R$color.colorAccent));

		recyclerView = (RecyclerView) binding.slot3;
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		currentPage = GlideHelper.add(currentPage, 1);
		// Same adapter type as the topic list, but created with true where the topic list passes
		// false.
		adapter = new MomentsAdapter(new ArrayList<>(), true);
		recyclerView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new MyMomentRefreshListener(this));
		recyclerView.addOnScrollListener(new MyMomentScrollListener(this));

		initDone = true;

		// The page is set to 1 whatever was computed above, so the first load asks for page 1.
		currentPage = 1;
		// runOnUiThread runs the loader at once on the UI thread and posts it from any other
		// thread.
		runOnUiThread(new MyMomentLoader(this, 0));
	}

	/**
	 * The parameter hides the currentPage field; the value passed in is the page requested and the
	 * one given to MyMomentCallback.
	 */
	public final void loadMyMoments(Integer currentPage) {
		AppHelper.logInfo("getMomentsListData-currPage=" + currentPage);

		// A stored user must exist, since its id is read below without a null check.
		User user = SpUtils.getUser(this);

		MomentsApi api = ApiManager.getApiService(this, MomentsApi.class);

		Map<String, Object> params = new HashMap<>();
		// Type 4 with the user's id, where the topic list sends type 1 with a topicId.
		params.put("type", 4);
		params.put("userId", user.getId());
		params.putAll(PageParams.build(currentPage, 10));

		// enqueue returns at once; MyMomentCallback gets the reply later along with this activity
		// and the requested page.
		api.getMomentsList(params).enqueue(new MyMomentCallback(this, this, currentPage));
	}

}
