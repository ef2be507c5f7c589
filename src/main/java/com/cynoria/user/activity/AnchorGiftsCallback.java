/*
 * Handles the result of a page request for one anchor's gift list. It updates the waiting
 * AnchorSinglePersonGiftsActivity directly through its public fields. Both outcomes first hide the
 * progress bar and clear the host's loading flag. On success it fills the header with the avatar,
 * nickname and two totals. It then hands the page of items to the adapter, shows headerLayout in
 * place of the list when nothing is there, or toasts that there is no more data. Errors only toast
 * the server message.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import image.GlideHelper;
import app.media.NumberFormatUtils;
import app.mapengine.MapEngineUtils;

import com.cynoria.common.R;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.AnchorGifts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class AnchorGiftsCallback extends RetrofitCallback<AnchorGifts> {

    public final com.cynoria.user.activity.AnchorSinglePersonGiftsActivity activity;
    public final int page;

    /**
     * The first activity becomes the host whose views are updated, and object is only passed to
     * the base callback. requestPage is kept so the result is applied to the page that was asked
     * for.
     */
    public AnchorGiftsCallback(com.cynoria.user.activity.AnchorSinglePersonGiftsActivity activity, com.cynoria.user.activity.AnchorSinglePersonGiftsActivity object,int requestPage) {
        super(object);
        this.activity = activity;
        page=requestPage;
    }

    @Override
    public void onSuccess(AnchorGifts data) {
        com.cynoria.user.activity.AnchorSinglePersonGiftsActivity host = activity;
        List<AnchorGifts.AnchorGiftsItem> items;
        host.progressBar.setVisibility(View.GONE);
        host.loading = false;
        int requestPage = page;
        if (data != null) {
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(host).load(data.getAvatar()), true)).into((ImageView) host.binding.icon);
            host.binding.titleText.setText(host.nickName);
            ((TextView)host.binding.startAction).setText(data.getTotalTurnover() != null ? NumberFormatUtils.formatBigAmount(data.getTotalTurnover()) : "0");
            ((TextView)host.binding.endAction).setText(data.getTotalIncome() != null ? NumberFormatUtils.formatBigAmount(data.getTotalIncome()) : "0");
            if (data.getPageResult() != null) {
                items = data.getPageResult().getData();
                // noMoreData is taken from the page result before the branch below, so it is set
                // even when the page brings no items.
                host.noMoreData = data.getPageResult().isFinish();
                // Worked cases: page 3 with items goes to the adapter; page 1 with none swaps the
                // list for headerLayout; page 3 with none falls through to the toast.
                if (!items.isEmpty() && requestPage > 1) {
                    host.adapter.setDataList(items, requestPage);
                } else if (requestPage == 1) {
                    if (items.isEmpty()) {
                        ((SwipeRefreshLayout) host.binding.bodyLayout).setVisibility(View.GONE);
                        ((LinearLayout) host.binding.headerLayout).setVisibility(View.VISIBLE);
                    } else {
                        host.adapter.setDataList(items, requestPage);
                        ((SwipeRefreshLayout) host.binding.bodyLayout).setVisibility(View.VISIBLE);
                        ((LinearLayout) host.binding.headerLayout).setVisibility(View.GONE);
                    }
                } else {
                    MapEngineUtils.showToast(host, host.getString(R.string.no_more_data));
                }
            } else {
                ((SwipeRefreshLayout) host.binding.bodyLayout).setVisibility(View.GONE);
                ((LinearLayout) host.binding.headerLayout).setVisibility(View.VISIBLE);
                // A missing page result, like null data below, is handled as an empty first page:
                // the list is hidden and the adapter gets an empty list for requestPage.
                host.adapter.setDataList(new ArrayList<>(), requestPage);
            }
        } else {
            ((SwipeRefreshLayout) host.binding.bodyLayout).setVisibility(View.GONE);
            ((LinearLayout) host.binding.headerLayout).setVisibility(View.VISIBLE);
            host.adapter.setDataList(new ArrayList<>(), requestPage);
        }
    }

    @Override
    public void onError(int code, AnchorGifts data, String errorMessage) {
        com.cynoria.user.activity.AnchorSinglePersonGiftsActivity host = activity;
        host.progressBar.setVisibility(View.GONE);
        host.loading = false;
        // The error path leaves the views as they were and only reports errorMessage.
        MapEngineUtils.showToast(host.getApplicationContext(), errorMessage);
    }
}
