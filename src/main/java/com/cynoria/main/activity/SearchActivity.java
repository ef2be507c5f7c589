/*
 * Runs a paged user search. getViewBinding builds an OfflineMapBinding over activity_search, and
 * getInitData wires the input field, pull-to-refresh and a vertical list backed by
 * SearchUserAdapter. The keyword and currentPage fields are shared state: searchUsers sends them
 * as one request of 10 per page, and ResponseDispatchCallback receives the page number with the
 * response. refreshData resets to page 1 and sets isRefreshing before posting SearchRefreshTask to
 * the UI thread.
 */
package com.cynoria.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import image.GlideHelper;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;
import com.cynoria.user.activity.EditorActionListener;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.ResponseDispatchCallback;

import app.common2.AppHelper;

import java.util.HashMap;
import java.util.Map;

import paging.PageParams;

import prefs.SpUtils;

import app.ui.dialogs.SwitchClickListener;

import app.login.ui.SearchRefreshTask;
import app.login.ui.SearchScrollListener;
import app.login.ui.SearchUserAdapter;

import search.SearchApi;

import app.facecapture.OfflineMapBinding;

public class SearchActivity extends BaseActivity{

    public static final int INITIAL_VALUE = 0;


    // 数据
    public User currentUser;

    // 网络
    public boolean isRefreshing = false;
    /**
     * Boxed Integer starting at 0; getInitData advances it through GlideHelper.add, and
     * refreshData sets it back to 1.
     */
    public Integer currentPage = INITIAL_VALUE;
    public boolean isSearching = false;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public ProgressBar loadMoreProgress;
    public SearchUserAdapter adapter;
    /**
     * Empty until set, so a search sent before any text carries an empty searchKeyword.
     */
    public String keyword = "";

    /**
     * Set by getViewBinding; getInitData and onCreateNew read it and depend on that call having
     * run first.
     */
    public OfflineMapBinding binding;

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // id tracks the current lookup, so the throw at the end names the first view that was
        // missing.
        int id = R.id.et_search;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (searchInput != null) {
            id = R.id.ll_no_data;
            LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noDataLayout != null) {
                id = R.id.ll_search;
                // ll_search and toolbar only have to exist; neither is passed to the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.progressBarLoadMore;
                    ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (loadMoreBar != null) {
                        id = R.id.rv_search_user;
                        RecyclerView searchUserList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (searchUserList != null) {
                            id = R.id.swipeRefreshLayout;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                    id);
                            if (swipeRefresh != null) {
                                id = R.id.toolbar;
                                if ((Toolbar) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.tv_cancel_btn;
                                    TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (cancelButton != null) {
                                        // The root is cast to LinearLayout, so activity_search
                                        // must have one at its top or this throws
                                        // ClassCastException.
                                        return binding = new OfflineMapBinding((LinearLayout) view, searchInput,
                                                noDataLayout, loadMoreBar, searchUserList, swipeRefresh, cancelButton,
                                                10);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        currentUser = SpUtils.getUser(this);
        // The text watcher and the editor-action listener both attach to the same input view; the
        // InputMethodManager fetched next is handed to EditorActionListener, and the input then
        // takes focus.
        MultiTextWatcher textWatcher = new MultiTextWatcher(18, this);
        ((EditText) binding.owner).addTextChangedListener(textWatcher);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ((EditText) binding.owner).setOnEditorActionListener(new EditorActionListener(this, imm, 3));
        ((EditText) binding.owner).requestFocus();
        // 初始化控件
        loadMoreProgress = (ProgressBar) binding.session;
        // The three colors are cycled by the refresh spinner in the order given.
        refreshLayout = (SwipeRefreshLayout) binding.request;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent)
        );
        recyclerView = (RecyclerView) binding.handler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // currentPage is advanced from its initial 0 before the adapter is attached and before any
        // search is sent from this screen.
        currentPage = GlideHelper.add(currentPage, 1);
        adapter = new SearchUserAdapter(this);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh goes to MultiActionListener with index 19, and list scrolling goes to
        // SearchScrollListener; both receive this activity.
        refreshLayout.setOnRefreshListener(new MultiActionListener(19, this));

        recyclerView.addOnScrollListener(new SearchScrollListener(this));

    }

    /**
     * The page is sent as given, and PageParams.build adds the paging entries for it with a size
     * of 10. The call is enqueued, so results arrive later through ResponseDispatchCallback, which
     * is given the same page and index 19.
     */
    public final void searchUsers(Integer page) {
        // 1. 拿到 Retrofit 里定义的接口实现
        SearchApi apiService = ApiManager.getApiService(this, SearchApi.class);
        Map<String, Object> map = new HashMap<>();
        map.put("searchKeyword",keyword);
        map.putAll(PageParams.build(page, 10));
        apiService.searchUser(map).enqueue(new ResponseDispatchCallback(SearchActivity.this, this, page, 19));
    }

    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currentPage);
        // The flag is set and the page reset to 1 before the task is posted. runOnUiThread runs
        // the task immediately when called on the UI thread, and queues it otherwise.
        isRefreshing = true;
        currentPage = 1;
        runOnUiThread(new SearchRefreshTask(this, 0));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        ((TextView) binding.response).setOnClickListener(new SwitchClickListener(3, this));
    }
}
