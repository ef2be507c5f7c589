/*
 * Applies one page of mounts to MountActivity and resets its progress bar and refreshing flag.
 * Page 1 replaces the adapter's mounts or shows leftLayout when empty, later pages append, and an
 * empty later page only shows a no-more-data toast. loadingMore is set from the response so
 * MountScrollLoader knows when to stop asking.
 */
package com.cynoria.user.activity;

import android.view.View;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import app.mapengine.MapEngineUtils;
import app.adapter.list.MountAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MountListCallback extends RetrofitCallback {

    public final MountActivity activity;
    /**
     * Page number this response belongs to; it is unboxed in the comparisons below, so it must not
     * be null.
     */
    public final Integer page;

    public MountListCallback(MountActivity activity, MountActivity mountActivity, Integer num) {
        super(mountActivity);
        this.activity = activity;
        this.page = num;
    }

    @Override
    public final void onSuccess(Object result) {
        ResponsePageEntity listResponsePageEntity = (ResponsePageEntity) result;
        MountActivity mountActivity = this.activity;
        mountActivity.progressBar.setVisibility(View.GONE);
        mountActivity.refreshing = false;
        List list = listResponsePageEntity.getData();
        // loadingMore takes the isFinish() value; MountScrollLoader reads it before asking for
        // another page.
        mountActivity.loadingMore = listResponsePageEntity.isFinish();
        MountAdapter mountAdapter = (MountAdapter) mountActivity.recyclerView.getAdapter();
        // A non-empty later page appends to mounts; a first page clears them before adding, so a
        // refresh does not duplicate rows.
        if (!list.isEmpty() && this.page>1) {
            ArrayList dataList = mountActivity.mountAdapter.mounts;
            if (this.page == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            mountActivity.mountAdapter.notifyDataSetChanged();
        } else if (this.page==1) {
            if (list.isEmpty()) {
                mountActivity.binding.recyclerView.setVisibility(View.GONE);
                mountActivity.binding.leftLayout.setVisibility(View.VISIBLE);
            } else {
                ArrayList dataList = mountActivity.mountAdapter.mounts;
                if (this.page == 1) {
                    dataList.clear();
                }
                dataList.addAll(list);
                mountActivity.mountAdapter.notifyDataSetChanged();
                mountActivity.binding.recyclerView.setVisibility(View.VISIBLE);
                mountActivity.binding.leftLayout.setVisibility(View.GONE);
            }
        } else {
            MapEngineUtils.showToast(mountActivity, mountActivity.getString(R.string.no_more_data));
        }
    }

    @Override
    public final void onError(int code, Object result, String message) {
        ResponsePageEntity listResponsePageEntity = (ResponsePageEntity) result;
        MountActivity mountActivity = this.activity;
        mountActivity.progressBar.setVisibility(View.GONE);
        mountActivity.refreshing = false;
        // Failure resets the progress bar and refreshing flag like success does, so a later scroll
        // can try again, and shows the message after a fixed prefix.
        MapEngineUtils.showToast(mountActivity.getApplicationContext(), "获取列表失败: " + message);
    }
}
