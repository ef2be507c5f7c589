/*
 * Handles taps on a moment comment row, and the action code given at construction picks the
 * behaviour: 0 expands replies, 1 toggles the like, 2 opens the reply dialog, 3 asks for more
 * replies, and any other value collapses the replies. The holder supplies the row's views, its
 * adapter and its context. The comment object is changed in place, and the adapter's
 * expandListener is told when replies should load. Like requests go out through the moments API
 * and finish in LikeCallback, which updates the same comment and holder.
 */
package app.moments.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.api.MomentsApi;
import app.callback.MultiListener;
import app.comment.CommentReplyDialogFragment;
import app.common2.AppHelper;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.entity.MomentsComment;

import java.util.HashMap;

public final class CommentClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values outside 0 to 3 fall through to the collapse branch.
     */
    public final int action;
    public final MomentCommentViewHolder holder;
    public final MomentsComment comment;

    public CommentClickListener(MomentCommentViewHolder momentCommentViewHolder, MomentsComment momentsComment, int action) {
        this.action = action;
        this.holder = momentCommentViewHolder;
        this.comment = momentsComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MomentsComment momentsComment = this.comment;
        MomentCommentViewHolder momentCommentViewHolder = this.holder;
        switch (this.action) {
            case 0:
                CommentAdapter commentAdapter = momentCommentViewHolder.adapter;
                String tag = commentAdapter.tag;
                AppHelper.logInfo("点击展开xx回复按钮");
                // The expanded flag is set before the listener runs, so whatever it loads or
                // rebinds sees the comment as expanded; with no listener only the flag changes.
                momentsComment.setExpanded(true);
                CommentActionListener commentActionListener = commentAdapter.expandListener;
                if (commentActionListener != null) {
                    commentActionListener.onExpandReplies(momentsComment);
                }
                return;
            case 1:
                // Stays disabled until LikeCallback re-enables it on success or error, so repeated
                // taps cannot send overlapping requests; isLike must be non-null or unboxing it
                // throws.
                momentCommentViewHolder.likeIcon.setEnabled(false);
                if (momentsComment.getIsLike().intValue() == 1) {
                    MomentsApi momentsApi = ApiManager.getApiService(momentCommentViewHolder.itemView.getContext(), MomentsApi.class);
                    HashMap hashMap = new HashMap();
                    hashMap.put("momentCommentId", momentsComment.getId());
                    // Type 0 tells LikeCallback to undo a like: clear the flag and decrement the
                    // count.
                    momentsApi.cancelLike(hashMap).enqueue(new LikeCallback(momentCommentViewHolder, momentCommentViewHolder.itemView.getContext(), momentsComment, 0));
                    return;
                }
                MomentsApi momentsApi = ApiManager.getApiService(momentCommentViewHolder.itemView.getContext(), MomentsApi.class);
                HashMap hashMap = new HashMap();
                hashMap.put("momentCommentId", momentsComment.getId());
                // Type 1 records a new like: set the flag and increment the count.
                momentsApi.likeMomentComment(hashMap).enqueue(new LikeCallback(momentCommentViewHolder, momentCommentViewHolder.itemView.getContext(), momentsComment, 1));
                return;
            case 2:
                momentCommentViewHolder.getClass();
                CommentReplyDialogFragment replyDialog = CommentReplyDialogFragment.newInstance(momentsComment.getMomentId(), String.valueOf(momentsComment.getId()), String.valueOf(momentsComment.getId()), momentsComment.getNickName());
                replyDialog.submitListener = new MultiListener(26, momentCommentViewHolder);
                // The row's context is the detail page itself, or in the comment sheet a wrapper
                // whose base context is the activity.
                Context rowContext = momentCommentViewHolder.itemView.getContext();
                // The cast requires the row context to be the activity itself or a wrapper
                // directly around it; any other context throws ClassCastException.
                replyDialog.show(((AppCompatActivity) (rowContext instanceof AppCompatActivity ? rowContext : ((ContextWrapper) rowContext).getBaseContext())).getSupportFragmentManager(), "CommentReplyDialogFragment");
                return;
            case 3:
                CommentActionListener expandListener = momentCommentViewHolder.adapter.expandListener;
                if (expandListener != null) {
                    expandListener.onViewMoreReplies(momentsComment);
                    return;
                }
                return;
            default:
                CommentAdapter rowAdapter = momentCommentViewHolder.adapter;
                String adapterTag = rowAdapter.tag;
                AppHelper.logInfo("setupReplyList: 收起之后2，需 显示 展示xxx条回复 按钮");
                momentCommentViewHolder.repliesLayout.setVisibility(View.VISIBLE);
                momentsComment.setExpanded(false);
                momentsComment.setHasMoreReplies(false);
                momentsComment.getReplies().clear();
                // The comment is reset to collapsed with no cached replies before the rebind, so
                // the row is redrawn from that state.
                rowAdapter.notifyItemChanged(momentCommentViewHolder.getAdapterPosition());
                return;
        }
    }
}
