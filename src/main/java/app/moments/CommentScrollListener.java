/*
 * Asks for the next page of comments when a downward scroll reaches the end of the list.
 * initialLoaded works as an in-flight guard: it is set here before a request and cleared by
 * CommentPageCallback when the response arrives, so repeated scroll events do not send duplicate
 * requests.
 */
package app.moments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.activity.MomentsDetailActivity;

import app.common2.AppHelper;
import image.GlideHelper;
import app.mapengine.MapEngineUtils;

public final class CommentScrollListener extends RecyclerView.OnScrollListener {
    public final MomentsDetailActivity activity;

    /**
     * 向下滑动到底部时加载下一页评论
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls (dy > 0) are checked; a missing layout manager skips everything.
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            MomentsDetailActivity activity = this.activity;
            AppHelper.logInfo("recyclerView onScrolled isLoading=" + activity.initialLoaded);
            if (!activity.initialLoaded) {
                // Example: 10 visible children starting at position 40 of 50 items gives 50 >= 50,
                // which is the bottom. A first position of -1, RecyclerView.NO_POSITION when
                // nothing is shown, is excluded.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    AppHelper.logInfo("一级评论分页加载 - recyclerView onScrolled,滑动到底部,mIsFinish" + activity.loadingMore);
                    activity.initialLoaded = true;
                    activity.commentLoadingBar.setVisibility(View.VISIBLE);
                    // loadingMore holds the response's isFinish flag. When it is set, no request
                    // is made, so initialLoaded is cleared again here.
                    if (activity.loadingMore) {
                        MapEngineUtils.showToast(activity, "没有更多评论..");
                        activity.commentLoadingBar.setVisibility(View.GONE);
                        activity.initialLoaded = false;
                    } else {
                        // 加载更多
                        AppHelper.logInfo("loadMoreComments - mCurrentPage=" + activity.currentPage);
                        if (!activity.loadingMore) {
                            activity.initialLoaded = true;
                            // The counter moves on before the request, so CommentPageCallback
                            // compares against the new page and can step it back on failure.
                            activity.currentPage = GlideHelper.add(activity.currentPage, 1);
                            activity.loadComments(activity.currentPage);
                        }
                    }
                }
            }
        }
    }

    public CommentScrollListener(MomentsDetailActivity activity) {
        this.activity = activity;
    }
}
