/*
 * Runnable posted to the UI thread to fetch top-level comments; both modes call loadComments with
 * currentPage as it is when the task runs, not when it was built.
 */
package app.comment;

public final class LoadCommentsTask implements Runnable {
    public final int mode;
    public final CommentListDialogFragment fragment;

    public LoadCommentsTask(CommentListDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 is posted from onViewCreated, and mode 1 is posted from
            // CommentScrollListener.
            case 0:
                CommentListDialogFragment fragment = this.fragment;
                fragment.loadComments(fragment.currentPage);
                return;
            default:
                CommentListDialogFragment listFragment = this.fragment;
                listFragment.loadComments(listFragment.currentPage);
                return;
        }
    }
}
