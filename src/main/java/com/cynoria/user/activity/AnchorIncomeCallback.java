/*
 * Fills AnchorGiftsActivity with a gifts response: three totals, a paged item list and an
 * empty-state view. type carries the requested page number, so page 1 replaces or empties the list
 * while larger pages add to it. Both success and error first hide the load-more progress bar and
 * clear the loading flag, so a new request can start however the response ends.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.R;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.AnchorGifts;
import app.mapengine.MapEngineUtils;
import app.media.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class AnchorIncomeCallback extends RetrofitCallback {

    public final AnchorGiftsActivity activity;
    /**
     * Page number of the request this callback answers: 1 is the first page and larger values are
     * load-more pages.
     */
    public final int type;

    public AnchorIncomeCallback(AnchorGiftsActivity activity, AnchorGiftsActivity context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onSuccess(Object result) {
        AnchorGifts anchorGifts = (AnchorGifts) result;
        AnchorGiftsActivity anchorGiftsActivity = this.activity;
        anchorGiftsActivity.loadMoreProgressBar.setVisibility(View.GONE);
        anchorGiftsActivity.loading = false;
        int i = this.type;
        if (anchorGifts != null) {
            // Each total shows "0" when the server leaves it null.
            anchorGiftsActivity.binding.tvStatistics1.setText(anchorGifts.getTotalTurnover()!=null ? NumberFormatUtils.formatBigAmount(anchorGifts.getTotalTurnover()) : "0");
            anchorGiftsActivity.binding.tvStatistics2.setText(anchorGifts.getTotalIncome()!=null ? NumberFormatUtils.formatBigAmount(anchorGifts.getTotalIncome()) : "0");
            anchorGiftsActivity.binding.tvStatistics3.setText(anchorGifts.getPremiumIncome()!=null ? NumberFormatUtils.formatBigAmount(anchorGifts.getPremiumIncome()) : "0");
            if (anchorGifts.getPageResult()!=null) {
                List<AnchorGifts.AnchorGiftsItem> anchorGiftsItems=anchorGifts.getPageResult().getData();
                // hasMore takes the page result's isFinish() value unchanged.
                anchorGiftsActivity.hasMore= anchorGifts.getPageResult().isFinish();
                // getData() must be non-null here. Example: page 3 with items goes to
                // setDataList(items, 3); page 3 with no items falls to the no-more-data toast;
                // page 1 with no items shows the empty view.
                if (!anchorGiftsItems.isEmpty() && i>1) {
                    anchorGiftsActivity.adapter.setDataList(anchorGiftsItems, i);
                } else if (i==1) {
                    if (anchorGiftsItems.isEmpty()) {
                        anchorGiftsActivity.binding.swipeRefreshLayout.setVisibility(View.GONE);
                        anchorGiftsActivity.binding.llNoData.setVisibility(View.VISIBLE);
                    } else {
                        anchorGiftsActivity.adapter.setDataList(anchorGiftsItems, i);
                        anchorGiftsActivity.binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                        anchorGiftsActivity.binding.llNoData.setVisibility(View.GONE);
                    }
                } else {
                    MapEngineUtils.showToast(anchorGiftsActivity, anchorGiftsActivity.getString(R.string.no_more_data));
                }
                return;
            }
            // A response without a page result is shown like an empty first page, and the adapter
            // gets an empty list with the same page number.
            anchorGiftsActivity.binding.swipeRefreshLayout.setVisibility(View.GONE);
            anchorGiftsActivity.binding.llNoData.setVisibility(View.VISIBLE);
            anchorGiftsActivity.adapter.setDataList(new ArrayList(), i);
        } else {
            anchorGiftsActivity.binding.swipeRefreshLayout.setVisibility(View.GONE);
            anchorGiftsActivity.binding.llNoData.setVisibility(View.VISIBLE);
            anchorGiftsActivity.adapter.setDataList(new ArrayList(), i);
        }
    }

    @Override
    public final void onError(int code, Object result, String message) {
        AnchorGifts anchorGifts = (AnchorGifts) result;
        AnchorGiftsActivity anchorGiftsActivity = this.activity;
        anchorGiftsActivity.loadMoreProgressBar.setVisibility(View.GONE);
        anchorGiftsActivity.loading = false;
        // Failure shows only the server message; the totals and list keep what they showed before.
        MapEngineUtils.showToast(anchorGiftsActivity.getApplicationContext(), message);
    }
}
