/*
 * Shows one anchor's gift-receipt records within a family as a paged list, with pull-to-refresh,
 * scroll loading, a header area and table titles. The intent extras familyId, type, anchorUserId
 * and nickName are read in getInitData, and loadGifts sends three of them as query parameters.
 * getViewBinding looks up fourteen views and must run before getInitData, which reads the binding.
 * refreshData resets currPage to 1 and runs AnchorSinglePersonGiftsRunnable on the UI thread.
 * loadGifts clears the adapter on page 1, requests currPage with a page size of 10 from
 * FamilyApi.getAnchorIncomeDetail, and passes the reply to AnchorGiftsCallback.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import java.util.HashMap;

import api.FamilyApi;
import app.adapter.list.AnchorGiftsAdapter;
import app.common2.AppHelper;
import app.media.ImageUtils;
import app.ui.binding2.ContentLayoutBinding;
import paging.PageParams;

/**
 * 主播单人礼物详情
 */
public class AnchorSinglePersonGiftsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ContentLayoutBinding binding;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Boxed from getLongExtra, so it is 0 rather than null when the extra is missing.
     */
    public Long familyId;
    /**
     * Starts at 1, and getInitData uses 1 again as the default when the "type" extra is absent.
     */
    public int type = 1;
    /**
     * Defaults to 0 when the "anchorUserId" extra is missing.
     */
    public Long anchorUserId;
    /**
     * Null when the "nickName" extra is absent, because getStringExtra returns null.
     */
    public String nickName;
    public AnchorGiftsAdapter adapter;

    /**
     * A primitive int here, unlike the Integer in the room list. It starts at 0 and is set to 1
     * before any request.
     */
    public int currPage = DEFAULT_VALUE;
    public boolean loading = false;
    public boolean noMoreData = false; // 是否已到达最后一页

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.anchor_single_gift_receipt_details));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_anchor_single_gifts, null, false);
        // id tracks the last lookup so the exception names the first missing view. Two views,
        // fl_single_statistics and ll_table_title, are only checked for presence and are not
        // passed to the binding.
        int id = R.id.fl_single_statistics;
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.iv_head;
            ImageView headView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (headView != null) {
                id = R.id.ll_no_data;
                LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (noDataLayout != null) {
                    id = R.id.ll_single_statistics;
                    LinearLayout statisticsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (statisticsLayout != null) {
                        id = R.id.ll_table_title;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.progressBarLoadMore;
                            ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (loadMoreBar != null) {
                                id = R.id.rv_anchor_gift;
                                RecyclerView giftView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (giftView != null) {
                                    id = R.id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeRefreshLayout =
                                            (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.tv_name;
                                        TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (nameView != null) {
                                            id = R.id.tv_table_title1;
                                            TextView title1View = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (title1View != null) {
                                                id = R.id.tv_table_title4;
                                                TextView title4View =
                                                        (TextView) ViewBindings.findChildViewById(view, id);
                                                if (title4View != null) {
                                                    id = R.id.tv_table_title5;
                                                    TextView title5View =
                                                            (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (title5View != null) {
                                                        id = R.id.tv_total_flower;
                                                        TextView totalFlowerView =
                                                                (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (totalFlowerView != null) {
                                                            id = R.id.tv_total_income;
                                                            TextView totalIncomeView =
                                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (totalIncomeView != null) {
                                                                // The constructor takes the thirteen kept views in
                                                                // this order. getInitData later reads them through
                                                                // the binding's generic field names and casts each
                                                                // one to its widget type, so changing this argument
                                                                // order breaks those casts.
                                                                binding = new ContentLayoutBinding((LinearLayout) view,
                                                                        headView, noDataLayout, statisticsLayout,
                                                                        loadMoreBar, giftView, swipeRefreshLayout,
                                                                        nameView, title1View, title4View, title5View,
                                                                        totalFlowerView, totalIncomeView);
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
        // Reached when any of the fourteen lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        // The extras are read before refreshData, so loadGifts always sends the values from this
        // intent.
        familyId = getIntent().getLongExtra("familyId", 0L);
        type = getIntent().getIntExtra("type", 1);
        anchorUserId = getIntent().getLongExtra("anchorUserId", 0L);
        nickName = getIntent().getStringExtra("nickName");


        // The header labels are set in code and replace whatever text the layout gives these
        // views.
        binding.subtitleText.setText("送礼人");
        ((TextView) binding.firstInput).setText("总钻石");
        binding.secondInput.setText("精品钻石");

        // A rounded translucent backdrop is built in code. The 8 dp corner radius is converted to
        // pixels, and alpha 60 out of 255 makes the white fill about 24% opaque.
        GradientDrawable labelBg = new GradientDrawable();
        labelBg.setCornerRadius(ImageUtils.dpToPx(8.0F));

        labelBg.setColor(Color.argb(60, 255, 255, 255));
        ((LinearLayout) binding.contentLayout).setBackground(labelBg);

        progressBar = (ProgressBar) binding.primaryField;
        refreshLayout = (SwipeRefreshLayout) binding.bodyLayout;
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(this, com.cynoria.common.R.color.pink),
                ContextCompat.getColor(this, com.cynoria.common.R.color.colorAccent)
        );

        recyclerView = (RecyclerView) binding.secondaryField;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // This takes currPage from 0 to 1, and refreshData then sets 1 again anyway.
        currPage = currPage + 1;
        adapter = new AnchorGiftsAdapter(true);
        recyclerView.setAdapter(adapter);

        // The pull-to-refresh handler is ScreenCallbacks with code 13, unlike the dedicated
        // listener class used for the room list.
        refreshLayout.setOnRefreshListener(new androidx.constraintlayout.core.state.ScreenCallbacks(13, this));


        // 加载更多
        recyclerView.addOnScrollListener(new AnchorSinglePersonGiftsScrollListener(this));


        // 首次加载数据
        refreshData();
    }

    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + currPage);
        loading = true;
        // Setting page 1 is what makes loadGifts empty the list before the request goes out.
        currPage = 1;

        runOnUiThread(new AnchorSinglePersonGiftsRunnable(this, DEFAULT_VALUE)); // 加载数据
    }

    /**
     * The page sent is currPage, not what; what only travels to the callback. The list is emptied
     * and redrawn before a first-page request; later pages keep the rows already loaded.
     */
    public final void loadGifts(int what) {
        // Every call builds a fresh parameter map, so values always reflect the current fields.
        FamilyApi familyApi = ApiManager.getApiService(this, FamilyApi.class);

        if (currPage == 1) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }

        HashMap<String, Object> params = new HashMap<>();
        // The ids are boxed Longs from the intent. HashMap stores them as they are, including 0
        // when an extra was missing.
        params.put("anchorUserId", anchorUserId);
        params.put("familyId", familyId);
        params.put("type", type);

        // The paging keys are added after the three filters and use a size of 10. For example,
        // currPage 3 asks for rows 21 to 30, since page 1 is the first page.
        params.putAll(PageParams.build(currPage, 10));

        // The request runs asynchronously. The callback gets this activity twice and the caller's
        // what value.
        familyApi.getAnchorIncomeDetail(params)
                .enqueue(new AnchorGiftsCallback(this, this, what));
    }
}
