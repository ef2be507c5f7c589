/*
 * Handles the results of the live-cover requests made by AnchorLiveCoverActivity. The branch is
 * fixed by the action code passed at construction: 0 follows a list load, 1 follows the request
 * whose success shows the upload_success text, and any other value follows the one whose success
 * shows delete_success. A list load replaces the adapter's covers with the server list plus one
 * trailing cover whose image is an empty string. The other two success paths call loadCovers and
 * close the progress dialog.
 */
package com.cynoria.user.activity;

import android.content.Context;

import com.cynoria.common.R;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.LiveCover;

import java.util.List;

import app.mapengine.MapEngineUtils;

/**
 * Each branch casts data to the type its request returns, so an instance must only be enqueued on
 * the request that matches its action code.
 */
public final class AnchorLiveCoverCallback extends RetrofitCallback {
    public final int action;
    public final AnchorLiveCoverActivity activity;

    public AnchorLiveCoverCallback(AnchorLiveCoverActivity activity, Context context, int action) {
        super(context);
        this.action = action;
        this.activity = activity;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int code, Object data, String message) {
        // Every error path shows the server message; upload and delete also hide the progress dialog.
        switch (this.action) {
            case 0:
                List list = (List) data;
                MapEngineUtils.showToast(this.activity, message);
                return;
            case 1:
                String uploadResult = (String) data;
                this.activity.hideProgressDialog();
                MapEngineUtils.showToast(this.activity, message);
                return;
            default:
                String deleteResult = (String) data;
                this.activity.hideProgressDialog();
                MapEngineUtils.showToast(this.activity, message);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object data) {
        AnchorLiveCoverActivity coverActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = (List) data;
                AnchorLiveCoverAdapter coverAdapter = coverActivity.adapter;
                // Clearing changes the list the adapter currently holds, and the adapter is
                // notified before the new list is assigned, so the old covers leave the view
                // first.
                coverAdapter.covers.clear();
                coverAdapter.notifyDataSetChanged();
                // Empty entry at the end of the list
                LiveCover liveCover = new LiveCover();
                liveCover.setImage("");
                // The entry is added to the received list itself, so that list must be mutable.
                list.add(liveCover);
                AnchorLiveCoverAdapter refreshedAdapter = coverActivity.adapter;
                refreshedAdapter.covers = list;
                refreshedAdapter.notifyDataSetChanged();
                return;
            case 1:
                String uploadResult = (String) data;
                int uploadState = AnchorLiveCoverActivity.DEFAULT_VALUE;
                coverActivity.loadCovers();
                MapEngineUtils.showToast(coverActivity, coverActivity.getString(R.string.upload_success));
                coverActivity.hideProgressDialog();
                return;
            default:
                String deleteResult = (String) data;
                int deleteState = AnchorLiveCoverActivity.DEFAULT_VALUE;
                coverActivity.loadCovers();
                coverActivity.hideProgressDialog();
                MapEngineUtils.showToast(coverActivity, coverActivity.getString(R.string.delete_success));
                return;
        }
    }
}
