/*
 * Handles one page of the fans list request. Both outcomes first hide the progress bar and clear
 * activity.isLoading, which lets MyFansScrollListener trigger again. On success it copies isFinish
 * into activity.hasMore, then picks a case from the page number and whether data came back. Later
 * pages with data are appended. Page 1 either fills the list or shows the empty view. Anything
 * else toasts "no more data".
 */
package com.cynoria.user.activity;

import android.view.View;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;

import app.mapengine.MapEngineUtils;

import java.util.ArrayList;
import java.util.List;

public final class MyFansCallback extends RetrofitCallback {

    public final MyFansActivity activity;

    public final Integer page;

    /**
     * The activity is passed twice: once as the field, once as the context for RetrofitCallback.
     */
    public MyFansCallback(MyFansActivity activity, MyFansActivity context, Integer page) {
        super(context);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onError(int code, Object result, String msg) {
        ResponsePageEntity pageEntity = (ResponsePageEntity) result;
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.isLoading = false;
        MapEngineUtils.showToast(this.activity.getApplicationContext(), msg);
    }

    @Override
    public void onSuccess(Object result) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) result;
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.isLoading = false;
        List response = responsePageEntity.getData();
        // MyFansScrollListener treats hasMore == true as "stop loading", so the isFinish value
        // acts as the end-of-list flag here.
        this.activity.hasMore = responsePageEntity.isFinish();
        FansAdapter adapter = (FansAdapter) this.activity.recyclerView.getAdapter();
        int currentPage = this.page.intValue();
        // Example: page 3 with 10 items appends them. Page 3 with 0 items falls through to the
        // no-more-data toast. Page 1 goes to the next branch whatever the size.
        if (!response.isEmpty() && currentPage > 1) {
            //数据正常
            if (adapter != null) {
                //第一页时先清空已有数据，再追加新数据
                ArrayList items = adapter.items;
                if (currentPage == 1) {
                    items.clear();
                }
                items.addAll(response);
                adapter.notifyDataSetChanged();
            }
        } else if (currentPage == 1) {
            //无数据
            if (response.isEmpty()) {
                this.activity.binding.recyclerView.setVisibility(View.GONE);
                this.activity.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                // On page 1 with data, the old items are cleared so a refresh replaces the list
                // instead of stacking onto it. The list is then shown again in case an earlier
                // empty result hid it.
                ArrayList items = adapter.items;
                if (currentPage == 1) {
                    items.clear();
                }
                items.addAll(response);
                adapter.notifyDataSetChanged();
                this.activity.binding.recyclerView.setVisibility(View.VISIBLE);
                this.activity.binding.emptyView.setVisibility(View.GONE);
            }
        } else {
            //最后一页
            MapEngineUtils.showToast(this.activity, this.activity.getString(R.string.no_more_data));
        }
    }
}
