/*
 * Applies the result of a like or unlike request to a moment and its row. switching_field picks
 * the branch. On success, 0 clears isLike and subtracts one, and any other value sets isLike and
 * adds one. Both success branches then rewrite the count text and icon, play the adapter's scale
 * pulse and re-enable the icon. On error, the model is left unchanged and the icon is only
 * re-enabled, so it ends up clickable after every outcome.
 */
package app.moments.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cynoria.common.R;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.entity.Moments;

import app.common2.AppHelper;

public final class MomentLikeCallback extends RetrofitCallback {
    /**
     * 0 selects the unlike path; every other value selects the like path.
     */
    public final int switching_field;
    public final MomentsAdapter adapter;
    public final MomentHolder holder;
    public final Moments moments;

    public MomentLikeCallback(MomentsAdapter adapter, Context context, Moments moments, MomentHolder holder, int i) {
        super(context);
        this.switching_field = i;
        this.adapter = adapter;
        this.moments = moments;
        this.holder = holder;
    }

    @Override
    public final void onError(int code, Object data, String message) {
        String result = (String) data;
        String adapterTag = adapter.tag;
        switch (this.switching_field) {
            case 0:
                AppHelper.logInfo("like onError: " + message);
                this.holder.likeIcon.setEnabled(true);
                return;
            default:
                AppHelper.logInfo("cancelLike onError: " + message);
                this.holder.likeIcon.setEnabled(true);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        String result = (String) data;
        Boolean notLiked = Boolean.FALSE;
        MomentHolder holder;
        switch (this.switching_field) {
            case 0:
            // 取消点赞成功，刷新UI
            moments.setIsLike(notLiked);
            moments.setLikeCount(moments.getLikeCount() - 1);
            holder = this.holder;
            holder.likeNum.setText(String.valueOf(moments.getLikeCount()));
                int likeIconId = R.mipmap.like_icon;
                ImageView likeIcon = holder.likeIcon;
                likeIcon.setImageResource(likeIconId);
                // 执行动画
                adapter.animateScale(adapter, likeIcon);
                // 恢复点赞按钮
                likeIcon.setEnabled(true);
                return;

            default:
            // 点赞成功，刷新UI
            moments.setIsLike(Boolean.TRUE);
            // The local count rises by one, so 4 becomes 5 and the text shows "5".
            moments.setLikeCount(moments.getLikeCount() + 1);
            holder = this.holder;
            holder.likeNum.setText(String.valueOf(moments.getLikeCount()));
                int likedIcon = R.mipmap.liked_icon;
                ImageView icon = holder.likeIcon;
                icon.setImageResource(likedIcon);
                // 执行动画
                adapter.animateScale(adapter, icon);
                // 恢复点赞按钮
                icon.setEnabled(true);
        }
    }
}
