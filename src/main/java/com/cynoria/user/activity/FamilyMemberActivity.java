/*
 * Lists a family's members in pages, with tabs, a search box, a sort order and pull-to-refresh.
 * getInitData reads the family id and the viewer's familyRole from the intent, builds the tabs,
 * wires listeners to the binding's views, sets up the list with an AnchorListAdapter and starts
 * the first load through refreshData. loadMembers builds the query from the search text,
 * memberType and sortOrder and passes the page it asked for to FamilyMemberCallback along with the
 * response. The public fields loading, refreshing, currentPage, memberType and sortOrder are state
 * shared with the listener and callback objects, each of which is given this activity.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import com.google.android.material.tabs.TabLayout;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.R$color;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;

import java.util.HashMap;

import api.FamilyApi;
import app.adapter.list.AnchorListAdapter;
import app.common2.AppHelper;
import app.kickout.KickOutBanWordsItemBinding;
import paging.PageParams;
import image.GlideHelper;

public class FamilyMemberActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    public KickOutBanWordsItemBinding binding;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public long familyId;
    public int familyRole;
    public boolean loading = false;
    public Integer currentPage = 0;
    public boolean refreshing = false;
    public int memberType = 0;
    /**
     * 排序方式，2-默认不排，默认进来时是2
     */
    public int sortOrder = 2;

    @Override
    public final void getInitData() {
        Intent intent = getIntent();
        familyId = intent.getLongExtra("familyId", 0);
        familyRole = intent.getIntExtra("familyRole", 0);

        // Set up tab layout
        TabLayout tabFamilyMembers = (TabLayout) binding.owner;
        TabLayout.Tab allTab = tabFamilyMembers.newTab();
        allTab.setText(getString(R$string.entire));
        tabFamilyMembers.addTab(allTab);
        // Every role gets the entire tab; only familyRole -1 adds log_off and vice_chairman,
        // giving three tabs instead of one, so tab positions above 0 exist only for that role.
        if (familyRole == -1) {
            TabLayout.Tab logOffTab = tabFamilyMembers.newTab();
            logOffTab.setText(getString(R$string.log_off));
            tabFamilyMembers.addTab(logOffTab);
            TabLayout.Tab viceChairmanTab = tabFamilyMembers.newTab();
            viceChairmanTab.setText(getString(R$string.vice_chairman));
            tabFamilyMembers.addTab(viceChairmanTab);
        }
        // A single listener handles all tabs and is given the TabLayout itself along with this
        // activity.
        tabFamilyMembers.addOnTabSelectedListener(new TabSelectListener(this, tabFamilyMembers, 3));
        ((LinearLayout) binding.pathCache).setOnClickListener(new FamilyMemberFilterClickListener(this, 0));
        ((ImageView) binding.pool).setOnClickListener(new FamilyMemberFilterClickListener(this, 1));

        // Set up search functionality
        InputMethodManager imm = (InputMethodManager) this.getSystemService("input_method");
        ((EditText) binding.transform).setOnEditorActionListener(new EditorActionListener(this, imm, 2));

        // Initialize views
        progressBar = (ProgressBar) binding.drawers;
        refreshLayout = (SwipeRefreshLayout) binding.matrixValues;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R$color.colorPrimary),
                ContextCompat.getColor(this, R$color.pink),
                ContextCompat.getColor(this, R$color.colorAccent)
        );

        // Initialize RecyclerView
        recyclerView = (RecyclerView) binding.counter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // refreshData at the end of this method sets currentPage to 1, whatever this call leaves
        // in it.
        currentPage = GlideHelper.add(currentPage, 1);

        // Initialize adapter
        AnchorListAdapter adapter = new AnchorListAdapter(this, this.familyRole, new FamilyMemberRefreshListener(this));
        recyclerView.setAdapter(adapter);

        // Set up listeners
        refreshLayout.setOnRefreshListener(new FamilyMemberRefreshListener(this));

        recyclerView.addOnScrollListener(new FamilyMemberScrollListener(this));

        // Load initial data
        refreshData();
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R$layout.activity_family_member, null, false);
        int id;
        // Each lookup sets id before its null check, so a break leaves id on the first missing
        // view and the exception after the block names it.
        missingId:
        {
            id = R$id.et_words;
            EditText etWords = (EditText) ViewBindings.findChildViewById(root, id);
            if (etWords == null) break missingId;

            id = R$id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivSearch == null) break missingId;

            id = R$id.iv_triangle_filter;
            ImageView ivTriangleFilter = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivTriangleFilter == null) break missingId;

            id = R$id.ll_no_data;
            LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llNoData == null) break missingId;

            id = R$id.ll_time_filter;
            LinearLayout llTimeFilter = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llTimeFilter == null) break missingId;

            // This root cast sits among the lookups but does not update id; a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            LinearLayout rootLayout = (LinearLayout) root;

            id = R$id.progressBarLoadMore;
            ProgressBar progressBarLoadMore = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBarLoadMore == null) break missingId;

            id = R$id.rv_anchor;
            RecyclerView rvAnchor = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rvAnchor == null) break missingId;

            id = R$id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) break missingId;

            id = R$id.tl_my_family;
            TabLayout tlMyFamily = (TabLayout) ViewBindings.findChildViewById(root, id);
            if (tlMyFamily == null) break missingId;

            binding = new KickOutBanWordsItemBinding(rootLayout, etWords, ivSearch, ivTriangleFilter, llNoData,
                    llTimeFilter, progressBarLoadMore, rvAnchor, swipeRefreshLayout, tlMyFamily, 2);
            return binding;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The currentPage parameter shadows the field; the argument, not the field, goes into the
     * paging params and the callback, so the callback learns which page the response belongs to.
     */
    public final void loadMembers(Integer currentPage) {
        FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);
        String query = ((EditText) binding.transform).getText().toString();
        String uid = "";
        String nickName = "";
        // An empty query sends both uid and nickName as empty strings. The text is not trimmed, so
        // "123" is sent as uid "123", while " 123" with a leading space or "abc12" is sent as a
        // nickname.
        if (!query.isEmpty()) {
            // A purely numeric query is treated as a uid, anything else as a nickname
            if (query.matches("\\d+")) {
                uid = query;
            } else {
                nickName = query;
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("nickName", nickName);
        params.put("uid", uid);
        params.put("type", memberType);
        if (this.sortOrder != 2) {//如果不是默认值，传到后端
            // Any sortOrder other than 2 adds createTime as the sort field and sends the raw
            // sortOrder value as isAsc.
            params.put("orderBy", "createTime");
            params.put("isAsc", sortOrder);
        }
        // PageParams.build(currentPage, 10) is merged after the filter keys, so any key it shares
        // with them overwrites the value set above.
        params.putAll(PageParams.build(currentPage, 10));

        familyApi.getAnchorPage(params).enqueue(
                new FamilyMemberCallback(this, this, currentPage)
        );
    }

    /**
     * Restarts the list from page 1: loading is raised and currentPage reset before the runnable,
     * which runOnUiThread runs at once on the UI thread and otherwise posts to it. Nothing in this
     * method clears loading.
     */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currentPage);
        loading = true;
        currentPage = 1;
        runOnUiThread(new FamilyMemberRefreshRunnable(this, 0));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.member_manage));
    }
}
