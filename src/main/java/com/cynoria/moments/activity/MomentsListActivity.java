/*
 * Shows a paged list of moments for one topic, whose id and name come from the launching intent.
 * getInitData reads the binding that getViewBinding stores, so getViewBinding must have run first.
 * getInitData then sets up the list and adapter, attaches a refresh listener and a scroll listener
 * that each receive this activity, sets the page to 1 and runs a loader. loadMomentsList requests
 * one page of 10 moments and passes this activity and the page number to the callback that handles
 * the reply.
 */
package com.cynoria.moments.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.RefreshListBinding;

import app.common2.AppHelper;

import paging.PageParams;

import app.api.MomentsApi;

import image.GlideHelper;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.R$color;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.R$id;
import com.cynoria.moments.R$layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.moments.MomentsListCallback;
import app.moments.MomentsListLoader;
import app.moments.MomentsListRefreshListener;
import app.moments.MomentsListScrollListener;

import app.moments.adapter.MomentsAdapter;

/**
 * 话题动态列表
 */
public class MomentsListActivity extends BaseActivity {

	public RecyclerView recyclerView;
	public RefreshListBinding binding;
	public MomentsAdapter adapter;
	/**
	 * initDone becomes true only after the adapter and both listeners are attached.
	 */
	public boolean initDone = false, loadingMore;
	/**
	 * Holds 0 when the intent has no "topicId" extra, and that 0 is still sent with each request.
	 */
	public Long topicId;
	public Integer currentPage = 0;// 当前第几页

	public ProgressBar progressBar;
	public SwipeRefreshLayout refreshLayout;

	@Override
	public final void onCreateNew(Bundle savedInstanceState) {
		EdgeToEdge.enable(this);

		String topicName = getIntent().getStringExtra("topicName");
		// getLongExtra returns the default 0 when the extra is missing.
		topicId = getIntent().getLongExtra("topicId", 0);
		// With no topic name extra, the title is left as it was.
		if(null != topicName){
			setTitle("话题: "+topicName);
		}
	}

	@Override
	public final ViewBinding getViewBinding() {
		// Inflated with no parent and not attached; the root cast below throws ClassCastException
		// if the layout's root is not a ConstraintLayout.
		View view = getLayoutInflater().inflate(R$layout.activity_moments_list, null, false);
		ConstraintLayout root = (ConstraintLayout) view;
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
					// Built only when all three child views are found, and kept in the field so
					// getInitData can read its views.
					binding = new RefreshListBinding(root, bar, list, swipe, 0);
					return binding;
				}
			}
		}
		// id is the first lookup that failed; if the recycler view is missing, id is
		// momentsRecyclerView and the message names that view.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void getInitData() {
		progressBar = binding.progressBar;

		refreshLayout = binding.listContainer;
		refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R$color.colorPrimary),
				ContextCompat.getColor(this, R$color.pink), ContextCompat.getColor(this, R$color.colorAccent));

		recyclerView = binding.recyclerView;
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		currentPage = GlideHelper.add(currentPage, 1);
		adapter = new MomentsAdapter(new ArrayList<>(), false);
		recyclerView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(new MomentsListRefreshListener(this));
		recyclerView.addOnScrollListener(new MomentsListScrollListener(this));

		initDone = true;

		// The page is set to 1 here whatever value was computed above, so the first load asks for
		// page 1.
		currentPage = 1;
		// runOnUiThread runs the loader at once when already on the UI thread and posts it
		// otherwise.
		runOnUiThread(new MomentsListLoader(this, 0));
	}

	/**
	 * The parameter hides the field of the same name, so the page passed in, not the field, goes
	 * into the request and to the callback.
	 */
	public final void loadMomentsList(Integer currentPage) {
		AppHelper.logInfo("getMomentsListData-currPage=" + currentPage);

		MomentsApi api = ApiManager.getApiService(this, MomentsApi.class);

		Map<String, Object> params = new HashMap<>();
		// Fixed type 1 with a topicId, where MyMomentActivity sends type 4 with a userId.
		params.put("type", 1);
		params.put("topicId", topicId);
		// Page size is 10; the paging entries are added after type and topicId, so a key they
		// share would replace those values.
		params.putAll(PageParams.build(currentPage, 10));

		// enqueue returns at once, and the reply reaches MomentsListCallback later together with
		// the page it was requested for.
		api.getMomentsList(params).enqueue(new MomentsListCallback(this, this, currentPage));
	}

}
