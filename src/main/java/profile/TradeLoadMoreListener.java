/*
 * Starts the next page load for FlowRecordListFragment when the list is scrolled down to its last
 * item, guarded by the fragment's loading and noMoreData flags.
 */
package profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dispatch.DispatchRunnable;
import app.common2.AppHelper;

/** 滑动到底部自动加载更多 */
public final class TradeLoadMoreListener extends RecyclerView.OnScrollListener {
    public final FlowRecordListFragment owner;

    public TradeLoadMoreListener(FlowRecordListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerView.getLayoutManager();
        // Upward or zero scrolls and a missing layout manager never trigger a load.
        if (layoutManager == null || dy <= 0) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        FlowRecordListFragment localParent = owner;
        // The bottom test requires the first visible index plus the visible count to reach the
        // total, for example 15 + 5 >= 20. The method also returns while a load is running or when
        // nothing is laid out (index -1).
        if (localParent.loading || visibleItemCount + firstVisibleItemPosition < totalItemCount
                || firstVisibleItemPosition < 0) {
            return;
        }
        //自动加载更多
        AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
        // Set before posting, so later scroll events cannot start a second load.
        localParent.loading = true;
        localParent.progressBar.setVisibility(View.VISIBLE);

        //已全部加载，没有更多了
        if (localParent.noMoreData) {
            // Once all data is loaded, the bar is hidden again and no request is posted.
            localParent.progressBar.setVisibility(View.GONE);
            return;
        }
        //加载更多
        AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
        // The load is posted to the RecyclerView with DispatchRunnable selector 12 instead of
        // running inside the scroll callback.
        recyclerView.post(new DispatchRunnable(12, this));
    }
}
