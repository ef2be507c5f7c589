/*
 * Runnable that loads one page of replies under comment for the CommentListDialogFragment held as
 * holder.target; both modes behave the same and read replyPage when the task runs.
 */
package app.comment;

import app.bridge.CallbackHub;

import com.cynoria.moments.entity.MomentsComment;

public final class LoadRepliesTask implements Runnable {
    public final int mode;
    public final CallbackHub holder;
    public final MomentsComment comment;

    public LoadRepliesTask(CallbackHub holder, MomentsComment comment, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void run() {
        CommentListDialogFragment fragment;
        switch (this.mode) {
            case 0:
                // holder.target must be a CommentListDialogFragment, or this cast throws
                // ClassCastException; replyPage is shared by all comments, so it holds whatever
                // the last reply load left.
                fragment = (CommentListDialogFragment) this.holder.target;
                Integer replyPage = fragment.replyPage;
                CommentListDialogFragment.loadMoreReplies(fragment, this.comment, replyPage);
                return;
            default:
                fragment = (CommentListDialogFragment) this.holder.target;
                Integer page = fragment.replyPage;
                CommentListDialogFragment.loadMoreReplies(fragment, this.comment, page);
                return;
        }
    }
}
