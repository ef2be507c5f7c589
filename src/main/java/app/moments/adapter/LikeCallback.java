/*
 * Completes a comment like or unlike request. On success it updates the comment's flag and count,
 * the count text and the heart icon, plays the adapter's scale animation and re-enables the icon.
 * On error it only logs and re-enables the icon. The type chosen by CommentClickListener picks the
 * branch: 0 for an unlike, anything else for a like.
 */
package app.moments.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cynoria.common.R;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.entity.MomentsComment;

import app.common2.AppHelper;

public final class LikeCallback extends RetrofitCallback {

    /**
     * 0 for an unlike request; any other value is treated as a like.
     */
    public final int type;
    public final MomentCommentViewHolder holder;
    public final MomentsComment comment;

    public LikeCallback(MomentCommentViewHolder momentCommentViewHolder, Context context, MomentsComment momentsComment, int type) {
        super(context);
        this.type = type;
        this.holder = momentCommentViewHolder;
        this.comment = momentsComment;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int code, Object data, String message) {
        // Both branches restore the icon so the user can retry, and the comment and its count are
        // left as they were.
        switch (this.type) {
            case 0:
                String tag = this.holder.adapter.tag;
                AppHelper.logInfo("like onError: " + message);
                this.holder.likeIcon.setEnabled(true);
                return;
            default:
                String adapterTag = this.holder.adapter.tag;
                AppHelper.logInfo("cancelLike onError: " + message);
                this.holder.likeIcon.setEnabled(true);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object data) {
        switch (this.type) {
            case 0:
                this.comment.setIsLike(0);
                // Example: a count of 1 drops to 0 and the text is blanked instead of showing 0; a
                // count of 3 shows 2.
                this.comment.setLikeCount(Integer.valueOf(this.comment.getLikeCount().intValue() - 1));
                if (this.comment.getLikeCount().intValue() > 0) {
                    this.holder.likeCount.setText(String.valueOf(this.comment.getLikeCount()));
                } else {
                    this.holder.likeCount.setText("");
                }
                this.holder.likeIcon.setImageResource(R.mipmap.like_icon);
                MomentCommentViewHolder momentCommentViewHolder = this.holder;
                ImageView likeIcon = momentCommentViewHolder.likeIcon;
                CommentAdapter.animateScale(momentCommentViewHolder.adapter, likeIcon);
                likeIcon.setEnabled(true);
                return;
            default:
                this.comment.setIsLike(1);
                // Example: 3 becomes 4 and is shown as is, with no check for zero.
                this.comment.setLikeCount(Integer.valueOf(this.comment.getLikeCount().intValue() + 1));
                this.holder.likeCount.setText(String.valueOf(this.comment.getLikeCount()));
                int likedIcon = R.mipmap.liked_icon;
                ImageView icon = this.holder.likeIcon;
                icon.setImageResource(likedIcon);
                CommentAdapter.animateScale(this.holder.adapter, icon);
                icon.setEnabled(true);
                return;
        }
    }
}
