/*
 * A network callback for one follow or unfollow request on a FansAdapter row. On success, action 0
 * sets the row's isFollow to 0 and any other action sets it to 1. Each success toasts a
 * confirmation and redraws only that row through notifyItemChanged. Errors in both branches just
 * toast the server message.
 */
package com.cynoria.user.activity;

import android.content.Context;

import com.cynoria.common.R;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.FollowAndFans;

import app.mapengine.MapEngineUtils;

public final class FollowCallback extends RetrofitCallback {

    public final int action;

    public final FansAdapter adapter;

    /**
     * Must still index the same item in adapter.items when the response arrives. If the list
     * changed meanwhile, another row is updated, or get throws for an index out of range.
     */
    public final int position;

    public FollowCallback(FansAdapter adapter, Context context, int position, int action) {
        super(context);
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(int code, Object result, String msg) {
        switch (this.action) {
            case 0:
                // result is cast to String, so a non-String error payload throws
                // ClassCastException before the toast.
                String errResult = (String) result;
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), msg);
                break;
            default:
                String errResult1 = (String) result;
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), msg);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (action) {
            case 0:
                String result1 = (String) result;
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), this.adapter.activity.getString(R.string.cancel_follow_success));
                ((FollowAndFans) this.adapter.items.get(this.position)).setIsFollow(0);
                this.adapter.notifyItemChanged(this.position);
                break;
            default:
                String result2 = (String) result;
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), this.adapter.activity.getString(R.string.follow_success));
                ((FollowAndFans) this.adapter.items.get(this.position)).setIsFollow(1);
                this.adapter.notifyItemChanged(this.position);
                break;
        }
    }
}
