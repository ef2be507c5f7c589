/*
 * Holds the views of one top-level comment row together with its CommentAdapter.
 * CommentClickListener and LikeCallback use that adapter to reach its tag, expand listener, item
 * refresh and like animation.
 */
package app.moments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;

public final class MomentCommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Back-reference shared by this row's click and like callbacks.
     */
    public final CommentAdapter adapter;
    public final ImageView avatar;
    public final TextView city;
    public final TextView content;
    public final TextView expandMoreButton;
    public final TextView expandRepliesText;
    public final TextView likeCount;
    public final ImageView likeIcon;
    /**
     * The collapse branch of CommentClickListener makes this visible again before the row is
     * rebound.
     */
    public final LinearLayout repliesLayout;
    public final RecyclerView repliesList;
    public final TextView replyButton;
    public final TextView time;
    public final TextView nickname;

    /**
     * Every id must exist in the inflated comment layout, since findViewById returns null for a
     * missing one and later setText or setEnabled calls would throw.
     */
    public MomentCommentViewHolder(CommentAdapter commentAdapter, View view) {
        super(view);
        this.adapter = commentAdapter;
        this.avatar = (ImageView) view.findViewById(R.id.iv_comment_avatar);
        this.nickname = (TextView) view.findViewById(R.id.tv_comment_nickname);
        this.content = (TextView) view.findViewById(R.id.tv_comment_content);
        this.time = (TextView) view.findViewById(R.id.tv_comment_time);
        this.city = (TextView) view.findViewById(R.id.tv_comment_city);
        this.likeCount = (TextView) view.findViewById(R.id.tv_comment_like_num);
        this.likeIcon = (ImageView) view.findViewById(R.id.iv_comment_is_like);
        this.replyButton = (TextView) view.findViewById(R.id.tv_comment_reply_btn);
        this.repliesLayout = (LinearLayout) view.findViewById(R.id.ll_expand_replies_layout_btn);
        this.expandRepliesText = (TextView) view.findViewById(R.id.tv_expand_replies);
        this.repliesList = (RecyclerView) view.findViewById(R.id.recyclerView_replies);
        this.expandMoreButton = (TextView) view.findViewById(R.id.tv_expand_more_btn);
    }
}
