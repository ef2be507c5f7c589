/*
 * Shows a paged three-column grid of prop cards that the user can sort and refresh. getViewBinding
 * inflates activity_prop_card, checks the required child views and stores a
 * SwipeListLayoutBinding, which getInitData depends on. getInitData prepares two arrow rotation
 * animations, wires the sort, refresh and scroll listeners, attaches a PropCardAdapter, and starts
 * the first load through refreshData. loadData sends a page request that includes sortType, and
 * its callback receives the requested page. The state fields are public, and this activity is
 * handed to each listener and callback it creates.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

import api.PropCardApi;
import app.adapter.list.PropCardAdapter;
import app.common2.AppHelper;
import app.listener.OnItemClickListener;
import app.media.CardUseCallback;
import app.ui.binding2.SortDialogBinding;
import app.ui.binding2.SwipeListLayoutBinding;
import image.GlideHelper;
import paging.PageParams;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.R$color;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;
import com.cynoria.user.entity.PropCard;

import java.util.HashMap;

/**
 * The class implements OnItemClickListener, so a tapped item can be handed to onItemClick.
 */
public class PropCardActivity extends BaseActivity implements OnItemClickListener {
    public SwipeListLayoutBinding binding;
    /**
     * currentPage is a boxed Integer that starts at 0. refreshData sets it to 1, and loadData
     * takes its page as a parameter instead of reading this field.
     */
    public Integer currentPage = 0;
    /**
     * updateSortButtons reads this value and loadData sends it as isAsc. A value of 2 highlights
     * the recommended option, 1 the ascending option and 0 the descending option, and it starts at
     * 2.
     */
    public int sortType = 2;
    public PopupWindow sortPopup;
    public SortDialogBinding sortBinding;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PropCardAdapter adapter;
    public RotateAnimation arrowUpAnimation;
    public RotateAnimation arrowDownAnimation;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    public boolean hasMore = false;
    public static final int defaultPosition = 0;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R$layout.activity_prop_card, null, false);
        // Every required child must be present; otherwise report the first missing id.
        int id = R$id.btn_back;
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            id = R$id.fl_title;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (titleLayout != null) {
                id = R$id.iv_sort;
                ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (sortIcon != null) {
                    id = R$id.ll_no_data;
                    LinearLayout noDataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (noDataLayout != null) {
                        id = R$id.ll_sort;
                        LinearLayout sortLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (sortLayout != null) {
                            id = R$id.progressBarLoadMore;
                            ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (loadMoreBar != null) {
                                id = R$id.recyclerView;
                                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recycler != null) {
                                    id = R$id.swipeRefreshLayout;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                    if (swipeLayout != null) {
                                        id = R$id.titleView;
                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R$id.tv_sort;
                                            TextView sortText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (sortText != null) {
                                                id = R$id.view_space;
                                                View spaceView = ViewBindings.findChildViewById(view, id);
                                                if (spaceView != null) {
                                                    // The root is cast to LinearLayout without a check,
                                                    // and the final constant is passed through
                                                    // unchanged. btn_back and titleView are checked but
                                                    // not stored.
                                                    this.binding = new SwipeListLayoutBinding((LinearLayout) view, titleLayout, sortIcon,
                                                            noDataLayout, sortLayout, loadMoreBar, recycler, swipeLayout, sortText,
                                                            spaceView, 1);
                                                    return this.binding;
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the rotation pivots at the view's centre (0.5,
        // 0.5). It turns from 180 to 0 degrees over 300 ms, and setFillAfter keeps the final angle
        // after it ends.
        this.arrowUpAnimation = new RotateAnimation(180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        this.arrowUpAnimation.setDuration(300L);
        this.arrowUpAnimation.setFillAfter(true);
        // This is the mirror of the rotation above, from 0 to 180 degrees with the same pivot,
        // duration and fill.
        this.arrowDownAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        this.arrowDownAnimation.setDuration(300L);
        this.arrowDownAnimation.setFillAfter(true);
        this.binding.toolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this, 3));
        this.binding.rightLayout.setOnClickListener(new PropCardClickListener(this, 0));
        this.progressBar = this.binding.progressBar;
        this.swipeRefreshLayout = this.binding.refreshLayout;
        // The refresh spinner cycles through these three colours.
        this.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R$color.colorPrimary), ContextCompat.getColor(this, R$color.pink), ContextCompat.getColor(this, R$color.colorAccent));
        this.recyclerView = this.binding.recyclerView;
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // refreshData at the end of this method replaces this value with 1 before any request is
        // made.
        this.currentPage = GlideHelper.add(this.currentPage, 1);
        this.adapter = new PropCardAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.activity = this;
        this.swipeRefreshLayout.setOnRefreshListener(new MultiActionListener(0, this));
        this.recyclerView.addOnScrollListener(new PropCardScrollListener(this));
        refreshData();
    }

    /**
     * When sortType is 0, 1 or 2, exactly one option gets the pink background and #FF2E68 text,
     * and the other two are grey with black text. With the default of 2, recommendedText is the
     * pink one, and any other value leaves all three grey. sortBinding must be non-null before
     * this runs.
     */
    public final void updateSortButtons() {
        this.sortBinding.recommendedText.setBackgroundResource(this.sortType == 2 ? R$drawable.pink_round_40dp_bg : R$drawable.gray_round_40dp_bg);
        this.sortBinding.recommendedText.setTextColor(this.sortType == 2 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
        this.sortBinding.ascendingText.setBackgroundResource(this.sortType == 1 ? R$drawable.pink_round_40dp_bg : R$drawable.gray_round_40dp_bg);
        this.sortBinding.ascendingText.setTextColor(this.sortType == 1 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
        this.sortBinding.descendingText.setBackgroundResource(this.sortType == 0 ? R$drawable.pink_round_40dp_bg : R$drawable.gray_round_40dp_bg);
        this.sortBinding.descendingText.setTextColor(this.sortType == 0 ? Color.parseColor("#FF2E68") : Color.parseColor("#000000"));
    }

    /**
     * The request map holds orderBy paired with price, isAsc set to the raw sortType integer, and
     * the entries PageParams.build returns for this page and 20. enqueue sends the request
     * asynchronously, and the callback gets the requested page.
     */
    public final void loadData(Integer page) {
        PropCardApi apiService = ApiManager.getApiService(this, PropCardApi.class);
        HashMap data = GlideHelper.mapOf("orderBy", "price");
        data.put("isAsc", this.sortType);
        data.putAll(PageParams.build(page, 20));
        apiService.getPropCardPage(data).enqueue(new ResponseDispatchCallback(this, this, page, 8));
    }

    /**
     * The log line runs before the reset, so it shows the old page. runOnUiThread runs the task at
     * once when the caller is already on the UI thread, and otherwise posts it.
     */
    public final void refreshData() {
        AppHelper.logInfo("refreshData,currPage=" + this.currentPage);
        this.refreshing = true;
        this.currentPage = 1;
        runOnUiThread(new PropCardRefreshTask(this, 0));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.my_service_menu_prop));
    }

    @Override // app.listener.OnItemClickListener
    public final void onItemClick(Object item, int pos) {
        // The cast throws ClassCastException for any item that is not a PropCard.
        PropCard propCard = (PropCard) item;
        // The card is requested by its id, and the response goes to a CardUseCallback built with
        // this activity.
        ApiManager.getApiService(this, PropCardApi.class).getPropCard(propCard.getId()).enqueue(new CardUseCallback(this, this, 9));
    }
}
