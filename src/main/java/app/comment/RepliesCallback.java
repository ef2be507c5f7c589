/*
 * Handles the results of reply requests for two screens, chosen by mode. Mode 0 is a page of
 * replies for CommentListDialogFragment, mode 1 is a posted reply from that dialog, mode 2 is a
 * page of replies for MomentsDetailActivity, and any other mode is a posted reply from that
 * activity. Page modes replace or extend the parent comment's replies and redraw its row. Post
 * modes toast success, add one to the comment total, reset reply paging and reload page 1 of the
 * parent's replies. The three Object fields mean different things per mode, so each branch casts
 * them.
 */
package app.comment;

import android.content.Context;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.R;
import com.cynoria.moments.activity.MomentsDetailActivity;
import com.cynoria.moments.entity.MomentsComment;

import java.util.ArrayList;
import java.util.List;

public final class RepliesCallback extends RetrofitCallback {
    public final int mode;
    /**
     * The parent MomentsComment in page modes, and the parent comment id as a string in post
     * modes.
     */
    public final Object subject;
    /**
     * The requested page number as an Integer in page modes, and the Context used for toasts in
     * post modes.
     */
    public final Object extra;
    /**
     * The CommentListDialogFragment for modes 0 and 1, and the MomentsDetailActivity for mode 2
     * and above.
     */
    public final Object target;

    public RepliesCallback(Object target, Context context, Object extra, Object subject, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.subject = subject;
    }

    @Override
    public void onError(int code, Object response, String message) {
        // Posting errors show the message; mode 0 clears isReplyLoading, mode 2 clears
        // hasMore, and both show the message.
        switch (this.mode) {
            case 0:
                ResponsePageEntity<MomentsComment> responsePage = (ResponsePageEntity<MomentsComment>) response;
                CommentListDialogFragment fragment = (CommentListDialogFragment) this.target;
                fragment.isReplyLoading = false;
                // The failed page goes back, so the next tap asks for it again.
                if ((int) this.extra > 1 && this.extra.equals(fragment.replyPage)) {
                    // For example, page 2 failing while replyPage is 2 sets it back to 1.
                    fragment.replyPage = (int) this.extra - 1;
                }
                MapEngineUtils.showToast(fragment.getContext(), message);
                return;
            // A failed post changes no state; it only shows the message through the Context
            // carried in extra.
            case 1:
                String respStr = (String) response;
                MapEngineUtils.showToast((Context) this.extra, message);
                return;
            case 2:
                ResponsePageEntity<MomentsComment> momentsResp = (ResponsePageEntity<MomentsComment>) response;
                MomentsDetailActivity activity = (MomentsDetailActivity) this.target;
                // This activity branch has no page rollback; it only sets hasMore to false.
                activity.hasMore = false;
                MapEngineUtils.showToast(activity, message);
                return;
            default:
                String momentsRespStr = (String) response;
                MapEngineUtils.showToast((Context) this.extra, message);
                return;
        }
    }

    @Override
    public void onSuccess(Object response) {
        switch (this.mode) {
            case 0:
                ResponsePageEntity<MomentsComment> responsePage = (ResponsePageEntity<MomentsComment>) response;
                CommentListDialogFragment fragment = (CommentListDialogFragment) this.target;
                fragment.isReplyLoading = false;
                List<MomentsComment> data = responsePage.getData();
                // The finish flag is stored before the empty check, so an empty page still marks
                // replies as finished while leaving the comment itself untouched.
                fragment.isReplyFinished = responsePage.isFinish();

                AppHelper.logInfo("loadMoreReplies: " + data.size());

                if (!data.isEmpty()) {
                    int pageNum = (int) this.extra;
                    ArrayList<MomentsComment> commentList = fragment.comments;
                    MomentsComment momentsComment = (MomentsComment) this.subject;

                    // Page 1 replaces the comment's replies and later pages append to them, so 10
                    // replies and then 4 leaves 14. hasMoreReplies is the inverse of the finish
                    // flag, and the row is redrawn at its position in fragment.comments.
                    if (pageNum == 1) {
                        momentsComment.getReplies().clear();
                        momentsComment.getReplies().addAll(data);
                        momentsComment.setHasMoreReplies(!fragment.isReplyFinished);
                        fragment.commentAdapter.notifyItemChanged(commentList.indexOf(momentsComment));
                    } else {
                        momentsComment.getReplies().addAll(data);
                        momentsComment.setHasMoreReplies(!fragment.isReplyFinished);
                        fragment.commentAdapter.notifyItemChanged(commentList.indexOf(momentsComment));
                    }
                }
                return;
            case 1: {
                String result = (String) response;

                // extra holds the same Context that publishReply passes to the base class.
                MapEngineUtils.showToast((Context) this.extra, ((Context) this.extra).getString(R.string.publish_success));
                // 1. 重置状态
                CommentListDialogFragment listFragment = (CommentListDialogFragment) this.target;
                // isReplyLoading is set true here, and the mode 0 callback of the reload below
                // clears it; replyPage goes back to 1 so the reload replaces the replies rather
                // than appending.
                listFragment.isReplyFinished = false;
                listFragment.isReplyLoading = true;
                listFragment.replyPage = 1;
                // 2. 查找主评论
                String targetId = (String) this.subject;
                // subject must be a numeric id string, or Long.parseLong throws
                // NumberFormatException; only top-level comments in fragment.comments are
                // searched, and the first match wins.
                MomentsComment parentComment = listFragment.comments.stream()
                        .filter(comment -> comment.getId().equals(Long.parseLong(targetId)))
                        .findFirst()
                        .orElse(null);
                // 3. 处理主评论
                if (parentComment != null) {
                    AppHelper.logInfo("找到了评论的上级，上级评论id:" + parentComment.getId());
                    // 更新总评论数并刷新UI
                    listFragment.commentCount += 1;
                    listFragment.commentCountText.setText(String.format(
                            listFragment.getString(R.string.moment_comment_total_number),
                            "" + listFragment.commentCount
                    ));

                    // 展开并更新状态
                    parentComment.setExpanded(true);
                    parentComment.setReplyCount(parentComment.getReplyCount() + 1);
                    // Replies are emptied and the comment is marked expanded before the reload, so
                    // the row shows only what page 1 returns.
                    parentComment.setReplies(new ArrayList<>());
                    parentComment.setHasMoreReplies(true);
                    // 加载当前评论的回复
                    CommentListDialogFragment.loadMoreReplies(listFragment, parentComment,listFragment.replyPage);
                } else {
                    // 处理未找到父评论的情况
                    AppHelper.logWarn("Parent comment not found for ID: ".concat(targetId));
                }
                return;
            }
            case 2:
                ResponsePageEntity<MomentsComment> momentsResp = (ResponsePageEntity<MomentsComment>) response;
                MomentsDetailActivity activity = (MomentsDetailActivity) this.target;
                // On success this branch also sets hasMore to false, and it keeps the finish flag
                // in isLoadingReplies, whose inverse becomes hasMoreReplies.
                activity.hasMore = false;
                List<MomentsComment> momentsData = momentsResp.getData();
                activity.isLoadingReplies = momentsResp.isFinish();

                AppHelper.logInfo("loadMoreReplies: " + momentsData.size());

                if (!momentsData.isEmpty()) {
                    int momentsPage = (int) this.extra;
                    ArrayList<MomentsComment> momentsCommentList = activity.comments;
                    MomentsComment momentsComment = (MomentsComment) this.subject;

                    // Same replace-or-append rule as mode 0, with activity.comments giving the row
                    // position.
                    if (momentsPage == 1) {
                        momentsComment.getReplies().clear();
                        momentsComment.getReplies().addAll(momentsData);
                        momentsComment.setHasMoreReplies(!activity.isLoadingReplies);
                        activity.commentAdapter.notifyItemChanged(momentsCommentList.indexOf(momentsComment));
                    } else {
                        momentsComment.getReplies().addAll(momentsData);
                        momentsComment.setHasMoreReplies(!activity.isLoadingReplies);
                        activity.commentAdapter.notifyItemChanged(momentsCommentList.indexOf(momentsComment));
                    }
                }
                return;
            default: {
                String momentsStr = (String) response;

                MapEngineUtils.showToast((Context) this.extra, ((Context) this.extra).getString(R.string.publish_success));
                // 1. 重置状态
                MomentsDetailActivity detailActivity = (MomentsDetailActivity) this.target;
                // Unlike mode 1, this resets lastPage to 1 and hasMore to true, and it clears
                // isLoadingReplies instead of setting it.
                detailActivity.isLoadingReplies = false;
                detailActivity.hasMore = true;
                detailActivity.lastPage = 1;
                // 2. 查找主评论
                String parentCommentId = (String) this.subject;
                MomentsComment parentComment = detailActivity.comments.stream()
                        .filter(comment -> comment.getId().equals(Long.parseLong(parentCommentId)))
                        .findFirst()
                        .orElse(null);
                // 3. 处理主评论
                if (parentComment != null) {
                    AppHelper.logInfo("找到了评论的上级，上级评论id:" + parentComment.getId());
                    // 更新总评论数并刷新UI
                    detailActivity.commentCount += 1;
                    // The new total goes into binding.idText, using the same string resource as
                    // the dialog.
                    detailActivity.binding.idText.setText(String.format(
                            detailActivity.getString(R.string.moment_comment_total_number),
                            "" + detailActivity.commentCount
                    ));

                    // 展开并更新状态
                    parentComment.setExpanded(true);
                    parentComment.setReplyCount(parentComment.getReplyCount() + 1);
                    parentComment.setReplies(new ArrayList<>());
                    parentComment.setHasMoreReplies(true);
                    // 加载当前评论的回复
                    MomentsDetailActivity.loadMoreReplies(detailActivity, parentComment, detailActivity.lastPage);
                } else {
                    // 处理未找到父评论的情况
                    AppHelper.logWarn("Parent comment not found for ID: ".concat(parentCommentId));
                }
                return;
            }
        }
    }
}
