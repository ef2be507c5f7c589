/*
 * Handles the reply to a like or unlike request sent by NotificationAdapter.toggleLike. On success
 * it sets the sender's like flag and writes the info back as JSON into the notification at the
 * stored position. It then redraws that row, so the next bind reads the new state. On error it
 * only shows the server message.
 */
package app.message.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.message.entity.SenderInfo;

import app.mapengine.MapEngineUtils;

public final class LikeCallback extends RetrofitCallback {
    // 0 after an unlike request, otherwise after a like request
    public final int mode;
    public final NotificationAdapter adapter;
    public final Context context;
    public final SenderInfo info;
    public final int position;


    /**
     * Takes separate contexts for the base callback and for toasts; toggleLike passes the same one
     * for both.
     */
    public LikeCallback(@NonNull NotificationAdapter notificationAdapter, Context callbackContext, Context toastContext, SenderInfo info, int position, int sideIndex) {
        super(callbackContext);
        this.mode = sideIndex;
        this.adapter = notificationAdapter;
        this.context = toastContext;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        switch (mode){
            case 0:
                MapEngineUtils.showToast(context,"取消点赞成功");
                info.setLike(false);
                var gson = new Gson();
                // onBindViewHolder parses this JSON again on every bind, so the new flag must be
                // stored here as well as on the object.
                adapter.items.get(position).setMessageContent(gson.toJson(info));
                adapter.notifyItemChanged(position);
                break;
            default:
                MapEngineUtils.showToast(context,"点赞成功");
                info.setLike(true);
                var likeGson = new Gson();
                adapter.items.get(position).setMessageContent(likeGson.toJson(info));
                adapter.notifyItemChanged(position);
                break;
        }

    }

    @Override
    public void onError(int code, Object errorMsg, String msg) {
        switch (mode){
            case 0:
                MapEngineUtils.showToast(context,msg);
                break;
            default:
                MapEngineUtils.showToast(context,msg);
                break;
        }
    }

}
