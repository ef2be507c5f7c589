/*
 * Receives one page of invite rewards for MyInviteRewardActivity and updates its list. Both
 * outcomes first hide the load-more bar and clear isLoading, so InviteRewardScrollListener can
 * start the next request. Page 1 replaces the adapter's rewards list or, when it is empty, swaps
 * the refresh layout for the empty-state view. A later page appends its data, and an empty later
 * page only toasts that there is no more data.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.InviteRewardAdapter;
import app.mapengine.MapEngineUtils;

public final class InviteRewardPageCallback extends RetrofitCallback {
    public final Integer pageNumber;
    public final MyInviteRewardActivity activity;

    public InviteRewardPageCallback(MyInviteRewardActivity activity, MyInviteRewardActivity context, Integer pageNumber) {
        super(context);
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onError(int code, Object response, String message) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) response;
        activity.loadMoreBar.setVisibility(View.GONE);
        activity.isLoading = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (pageNumber > 1 && pageNumber.equals(activity.currentPage)) {
            activity.currentPage = pageNumber - 1;
        }
        MapEngineUtils.showToast(activity.getApplicationContext(), message);
    }

    @Override
    public void onSuccess(Object response) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) response;
        activity.loadMoreBar.setVisibility(View.GONE);
        activity.isLoading = false;
        List data = responsePageEntity.getData();
        // The scroll listener reads this flag, and when it is true it hides the bar again instead
        // of posting another load.
        activity.hasMore = responsePageEntity.isFinish();
        InviteRewardAdapter adapter = (InviteRewardAdapter) activity.recyclerView.getAdapter();
        // Page 1 with data refills the list, and page 1 with no data shows the empty view. An
        // empty page above 1, or a page numbered 0 or below, toasts no-more-data. A page above 1
        // with data goes to the else branch and is appended.
        if (data.isEmpty() || pageNumber <= 1) {
            if (pageNumber == 1) {
                if (data.isEmpty()) {
                    ((SwipeRefreshLayout) activity.binding.request).setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.target).setVisibility(View.VISIBLE);
                } else {
                    ArrayList items = adapter.rewards;
                    // pageNumber is already 1 here, so old rewards are always cleared before the
                    // new ones are added.
                    if (pageNumber == 1) {
                        items.clear();
                    }
                    items.addAll(data);
                    adapter.notifyDataSetChanged();
                    ((SwipeRefreshLayout) activity.binding.request).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.binding.target).setVisibility(View.GONE);
                }
            } else {
                MapEngineUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.no_more_data));
            }
        } else {
            // Without an adapter the page is dropped with no message.
            if (adapter != null) {
                ArrayList items = adapter.rewards;
                // pageNumber is above 1 in this branch, so nothing is cleared and the page is
                // appended.
                if (pageNumber == 1) {
                    items.clear();
                }
                items.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
