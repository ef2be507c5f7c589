/*
 * Starts a load-more on FlowRecordFragment when a downward scroll reaches the end of the list
 * while no load is running. The reload is posted to the RecyclerView as a DispatchRunnable.
 */
package profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final FlowRecordFragment fragment;

    public LoadMoreScrollListener(FlowRecordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls count; dy is positive when the content moves toward later items.
        if (layoutManager != null && dy > 0) {
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            FlowRecordFragment fragment = this.fragment;
            // The end counts as reached when the visible children plus the first visible index
            // cover all items; for example, 8 visible from index 12 with 20 items gives 20 >= 20.
            // An index of -1 means nothing is laid out.
            if (!fragment.loading && childCount + firstVisiblePosition >= itemCount && firstVisiblePosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                fragment.loading = true;
                fragment.progressBar.setVisibility(View.VISIBLE);
                // With no more data the bar is hidden again and nothing is posted, while loading
                // stays true.
                if (fragment.noMoreData) {
                    fragment.progressBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new DispatchRunnable(11, this));
                }
            }
        }
    }
}
