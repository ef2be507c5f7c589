/*
 * Handles the server reply to a follow or unfollow request made from a FollowListAdapter row. Mode
 * 0 shows the unfollow message and any other mode shows the follow message. On success, each mode
 * rewrites the isFollow value of the entry at the stored position and calls notifyItemChanged, so
 * the row rebinds with the matching button. On error, both modes only show the server's message as
 * a toast.
 */
package com.cynoria.user.activity;

import android.content.Context;

import com.cynoria.common.R$string;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.entity.FollowAndFans;

import app.mapengine.MapEngineUtils;

public final class FollowListCallback extends RetrofitCallback {
    public final int mode;
    public final FollowListAdapter adapter;
    public final FollowAndFans fans;
    public final int position;

    public FollowListCallback(FollowListAdapter followListAdapter, Context context, FollowAndFans followAndFans, int position, int mode) {
        super(context);
        this.mode = mode;
        this.adapter = followListAdapter;
        this.fans = followAndFans;
        this.position = position;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                FollowListAdapter followListAdapter = this.adapter;
                String cancelMessage = followListAdapter.activity.getString(R$string.cancel_follow_success);
                MapEngineUtils.showToast(followListAdapter.activity.getApplicationContext(), cancelMessage);
                // The old value is read from the captured fans object, and the new value is
                // written to the list entry at position. Unfollowing maps 1 to -1 and any other
                // value to -2.
                if (this.fans.getIsFollow() == 1) {
                    ((FollowAndFans) followListAdapter.items.get(this.position)).setIsFollow(-1);
                } else {
                    ((FollowAndFans) followListAdapter.items.get(this.position)).setIsFollow(-2);
                }
                followListAdapter.notifyItemChanged(this.position);
                return;
            default:
                FollowListAdapter followAdapter = this.adapter;
                String followMessage = followAdapter.activity.getString(R$string.follow_success);
                MapEngineUtils.showToast(followAdapter.activity.getApplicationContext(), followMessage);
                // Following reverses that mapping: -1 becomes 1 and -2 becomes 0, so 1 -> unfollow
                // -> -1 -> follow -> 1 round-trips. Any other value is left unchanged, though the
                // row is still rebound.
                if (this.fans.getIsFollow() == -1) {
                    ((FollowAndFans) followAdapter.items.get(this.position)).setIsFollow(1);
                } else if (this.fans.getIsFollow() == -2) {
                    ((FollowAndFans) followAdapter.items.get(this.position)).setIsFollow(0);
                }
                followAdapter.notifyItemChanged(this.position);
                return;
        }
    }

    @Override
    public final void onError(int code, Object result, String message) {
        switch (this.mode) {
            case 0:
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), message);
                return;
            default:
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), message);
                return;
        }
    }
}
