/*
 * Takes the result of one request for a page of top-level comments and applies it to
 * MomentsDetailActivity. Both outcomes hide the loading bar and clear initialLoaded, which
 * CommentScrollListener sets to block a second request while one is pending. An error steps the
 * activity's page counter back. A success stores the isFinish flag in loadingMore and gives the
 * page to the adapter.
 */
package app.moments;

import android.view.View;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.activity.MomentsDetailActivity;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.moments.adapter.CommentAdapter;

import java.util.List;

/**
 * 获取一级评论分页-回调
 */
public final class CommentPageCallback extends RetrofitCallback {
    public final MomentsDetailActivity activity;
    /**
     * The page this request asked for. It is compared with the activity's counter, which may have
     * moved on since the request was sent.
     */
    public final Integer currentPage;

    @Override
    public final void onError(int code, Object data, String msg) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) data;

        MomentsDetailActivity activity = this.activity;
        activity.commentLoadingBar.setVisibility(View.GONE);
        activity.initialLoaded = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (currentPage > 1 && currentPage.equals(activity.currentPage)) {
            activity.currentPage = currentPage - 1;
        }
        MapEngineUtils.showToast(activity, msg);
    }

    @Override
    public final void onSuccess(Object data) {
        ResponsePageEntity responsePageEntity = (ResponsePageEntity) data;

        MomentsDetailActivity activity = this.activity;
        activity.commentLoadingBar.setVisibility(View.GONE);
        activity.initialLoaded = false;

        List comments = responsePageEntity.getData();

        // loadingMore takes isFinish, so true means no further pages. getData must not return
        // null.
        activity.loadingMore = responsePageEntity.isFinish();
        // The adapter holds activity.comments itself, so updateData below is what adds the page.
        AppHelper.logInfo(" addOnScrollListener-----getCommentsList-" + activity.loadingMore);

        // A later page with items goes to the recycler's adapter. Page 1 always goes to
        // commentAdapter, even when empty. An empty later page only shows the no-more-data toast.
        if (!comments.isEmpty() && currentPage > 1) {
            CommentAdapter adapter = (CommentAdapter) activity.commentsRecycler.getAdapter();
            if (adapter != null) {
                adapter.updateData(comments, currentPage);
            }
        } else if (currentPage == 1) {
            activity.commentAdapter.updateData(comments, currentPage);
        } else {
            MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
        }
    }

    public CommentPageCallback(MomentsDetailActivity activity, MomentsDetailActivity context, Integer currentPage) {
        super(context);
        this.activity = activity;
        this.currentPage = currentPage;
    }
}
