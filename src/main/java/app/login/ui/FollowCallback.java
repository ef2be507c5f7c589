/*
 * Handles the server reply to a follow or unfollow request made from the search-result list. On
 * success it shows a toast, flips the follow flag of the User at the stored position in the
 * adapter's users list, and asks the adapter to redraw only that row. On error it only toasts the
 * server message. Adapter, position and mode are fixed at construction, so the stored position
 * must still be a valid index into users when the reply arrives, or list.get throws.
 */
package app.login.ui;

import android.content.Context;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;

import java.util.ArrayList;

import app.mapengine.MapEngineUtils;

/**
 * 关注/取消关注网络请求回调。
 * 根据 mode (0=取消关注, 其他=关注) 分别处理。
 */
public final class FollowCallback extends RetrofitCallback {

    public final int mode;
    public final SearchUserAdapter adapter;
    public final int position;

    public FollowCallback(SearchUserAdapter adapter, Context context, int position, int mode) {
        super(context);
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 0: {
                String body = (String) result;
                SearchUserAdapter adapter = this.adapter;
                MapEngineUtils.showToast(adapter.activity.getApplicationContext(), "取消关注成功");
                ArrayList<User> list = adapter.users;
                int position = this.position;
                // Changing the shared User object is what makes the next onBindViewHolder draw the
                // other button text and style; notifyItemChanged then rebinds just this row.
                list.get(position).setFollow(false);
                adapter.notifyItemChanged(position);
                break;
            }
            default: {
                String body = (String) result;
                SearchUserAdapter adapter = this.adapter;
                MapEngineUtils.showToast(adapter.activity.getApplicationContext(), "关注成功");
                ArrayList<User> list = adapter.users;
                int position = this.position;
                list.get(position).setFollow(true);
                adapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Override
    public void onError(int code, Object result, String message) {
        switch (this.mode) {
            case 0: {
                String body = (String) result;
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), message);
                break;
            }
            default: {
                String body = (String) result;
                MapEngineUtils.showToast(this.adapter.activity.getApplicationContext(), message);
                break;
            }
        }
    }
}
