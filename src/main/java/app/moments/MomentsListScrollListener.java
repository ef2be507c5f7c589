/*
 * Starts loading the next moments page when a downward scroll reaches the last item. initDone
 * blocks repeat triggers until a list callback clears it, and loadingMore, the last page's
 * isFinish() flag, stops paging.
 */
package app.moments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.activity.MomentsListActivity;

import app.common2.AppHelper;
import image.GlideHelper;

public final class MomentsListScrollListener extends RecyclerView.OnScrollListener {
    public final MomentsListActivity activity;

    public MomentsListScrollListener(MomentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // With 10 items, 4 visible and the first at position 6, 4 + 6 >= 10 fires; position -1
            // means nothing visible.
            if (!activity.initDone && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                activity.initDone = true;
                activity.progressBar.setVisibility(View.VISIBLE);
                // If the last page was finished, initDone stays set, so later bottom hits load
                // nothing until a callback clears it.
                if (activity.loadingMore) {
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }
                if (!activity.loadingMore) {
                    // The type-1 loader reads the page set here.
                    activity.currentPage = GlideHelper.add(activity.currentPage, 1);
                    activity.runOnUiThread(new MomentsListLoader(activity, 1));
                }
            }
        }
    }
}
