/*
 * Handles the reply to a top-level comment page request, and hides the progress bar and clears
 * isLoading in both outcomes. On success it records the finish flag. Page 1 always goes to
 * updateData, even when it is empty. Later pages go to updateData only when they carry data, and
 * an empty later page only shows a no-more-data toast.
 */
package app.comment;

import android.content.Context;
import android.view.View;

import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.moments.adapter.CommentAdapter;

import com.cynoria.common.R;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.entity.MomentsComment;

import java.util.List;

public final class CommentsPageCallback extends RetrofitCallback {
    public final CommentListDialogFragment fragment;
    /**
     * The page this request asked for, compared with currentPage when the request fails.
     */
    public final Integer page;

    public CommentsPageCallback(CommentListDialogFragment fragment, Context context, Integer page) {
        super(context);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onError(int code, Object result, String message) {
        ResponsePageEntity<MomentsComment> response = (ResponsePageEntity<MomentsComment>) result;
        CommentListDialogFragment fragment = this.fragment;
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.isLoading = false;
        // The failed page goes back, so the next scroll asks for it again.
        if (page > 1 && page.equals(fragment.currentPage)) {
            // For example, page 3 failing while currentPage is still 3 sets it to 2; page 1 is
            // never stepped back, and a page that no longer matches currentPage changes nothing.
            fragment.currentPage = page - 1;
        }
        MapEngineUtils.showToast(fragment.getContext(), message);
    }

    @Override
    public void onSuccess(Object result) {
        ResponsePageEntity<MomentsComment> response = (ResponsePageEntity<MomentsComment>) result;
        CommentListDialogFragment fragment = this.fragment;
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.isLoading = false;
        List<MomentsComment> data = response.getData();
        fragment.isFinished = response.isFinish();

        // CommentAdapter was built with fragment.comments itself, so updateData below is what adds
        // the page.
        AppHelper.logInfo(" addOnScrollListener-----getCommentsList-" + fragment.isFinished);

        // Later pages read the adapter from the RecyclerView, while page 1 uses the commentAdapter
        // field; both are the adapter set in onViewCreated.
        if (!data.isEmpty() && page > 1) {
            CommentAdapter adapter = (CommentAdapter) fragment.commentList.getAdapter();
            if (adapter != null) {
                adapter.updateData(data, page);
            }
        } else if (page == 1) {
            fragment.commentAdapter.updateData(data, page);
        } else {
            MapEngineUtils.showToast(fragment.getContext(), fragment.getString(R.string.no_more_data));
        }
    }
}
