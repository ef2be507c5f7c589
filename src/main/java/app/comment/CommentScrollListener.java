/*
 * Loads the next page of top-level comments when a downward scroll brings the end of the list into
 * view. It shares currentPage, isLoading, isFinished and loadMoreProgress with
 * CommentListDialogFragment and CommentsPageCallback, and CommentsPageCallback clears isLoading
 * when the page returns.
 */
package app.comment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import image.GlideHelper;
import app.mapengine.MapEngineUtils;

public final class CommentScrollListener extends RecyclerView.OnScrollListener {
    public final CommentListDialogFragment fragment;

    public CommentScrollListener(CommentListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Upward or still scrolls, where dy <= 0, never load.
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            CommentListDialogFragment fragment = this.fragment;
            AppHelper.logInfo("recyclerView onScrolled isLoading=" + fragment.isLoading);

            // The end counts as reached when the visible count plus the first index covers the
            // item count; for example, 4 visible from index 6 of 10 gives 10 >= 10.
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, and that case is
            // excluded.
            if (!fragment.isLoading && (visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                AppHelper.logInfo("一级评论分页加载 - recyclerView onScrolled,滑动到底部,mIsFinish" + fragment.isFinished);
                fragment.isLoading = true;
                fragment.loadMoreProgress.setVisibility(View.VISIBLE);
                if (fragment.isFinished) {
                    MapEngineUtils.showToast(fragment.getContext(), "没有更多评论..");
                    fragment.loadMoreProgress.setVisibility(View.GONE);
                } else {
                    Integer n = fragment.currentPage;
                    AppHelper.logInfo("loadMoreComments - mCurrentPage=" + n);
                    // 下一页
                    if (!fragment.isFinished) {
                        fragment.isLoading = true;
                        // currentPage moves on before the request so LoadCommentsTask reads the
                        // new value; a failed request steps it back.
                        fragment.currentPage = GlideHelper.add(fragment.currentPage , 1);
                        fragment.requireActivity().runOnUiThread(new LoadCommentsTask(fragment, 1));
                    }
                }
            }
        }
    }
}
