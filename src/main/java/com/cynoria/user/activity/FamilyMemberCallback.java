/*
 * Receives one page of family members for FamilyMemberActivity and updates its list. Both outcomes
 * first hide the progress bar and clear the loading flag so scrolling can ask for another page.
 * Page 1 replaces the adapter's anchors list or, when it comes back empty, swaps the refresh
 * layout for the empty-state view. A later page appends its data, and an empty later page only
 * toasts that there is no more data.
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

import app.adapter.list.AnchorListAdapter;
import app.mapengine.MapEngineUtils;

public final class FamilyMemberCallback extends RetrofitCallback {
    public final Integer pageNumber;
    public final FamilyMemberActivity activity;

    public FamilyMemberCallback(FamilyMemberActivity activity, FamilyMemberActivity context, Integer pageNumber) {
        super(context);
        this.activity = activity;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onError(int code, Object response, String message) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) response;
        activity.progressBar.setVisibility(View.GONE);
        activity.loading = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (pageNumber > 1 && pageNumber.equals(activity.currentPage)) {
            activity.currentPage = pageNumber - 1;
        }
        MapEngineUtils.showToast(activity.getApplicationContext(), message);
    }

    @Override
    public void onSuccess(Object response) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) response;
        activity.progressBar.setVisibility(View.GONE);
        activity.loading = false;
        List data = responsePageEntity.getData();
        // The response's isFinish flag is copied on every success, whatever the page number.
        activity.refreshing = responsePageEntity.isFinish();
        AnchorListAdapter adapter = (AnchorListAdapter) activity.recyclerView.getAdapter();
        // Page 1 with data refills the list, and page 1 with no data shows the empty view. An
        // empty page above 1, or any page numbered 0 or below, toasts no-more-data. A page above 1
        // with data falls to the else branch and is appended.
        if (data.isEmpty() || pageNumber <= 1) {
            if (pageNumber == 1) {
                if (data.isEmpty()) {
                    ((SwipeRefreshLayout) activity.binding.matrixValues).setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.paintPool).setVisibility(View.VISIBLE);
                } else {
                    ArrayList items = adapter.anchors;
                    // pageNumber is already 1 here, so this check always passes and old items are
                    // cleared before the new ones go in.
                    if (pageNumber == 1) {
                        items.clear();
                    }
                    items.addAll(data);
                    adapter.notifyDataSetChanged();
                    ((SwipeRefreshLayout) activity.binding.matrixValues).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.binding.paintPool).setVisibility(View.GONE);
                }
            } else {
                MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
            }
        } else {
            // Without an adapter the page is dropped with no message.
            if (adapter != null) {
                ArrayList items = adapter.anchors;
                // In this branch pageNumber is above 1, so nothing is cleared and the page is
                // appended to the loaded items.
                if (pageNumber == 1) {
                    items.clear();
                }
                items.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
