/*
 * Starts a load-more step for SearchActivity when a downward scroll brings the end of the list
 * into view. It sets isRefreshing, shows the load-more progress and posts a DispatchRunnable
 * tagged 3 to the RecyclerView. If a search is already running, it hides the progress again at
 * once instead.
 */
package app.login.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.main.activity.SearchActivity;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

/**
 * 搜索结果列表滚动监听。
 * 滑动到底部时触发加载更多。
 */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public SearchScrollListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled," + "dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A dy of zero or below, which is an upward scroll or a layout pass, never loads.
        if (layoutManager == null || dy <= 0) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
        SearchActivity self = this.activity;
        // Example: 8 children from first position 12 in 20 items gives 8 + 12 = 20, which is not
        // below 20, so loading goes ahead. A position of -1 means nothing is laid out yet. While
        // isRefreshing stays true, no further load starts.
        if (self.isRefreshing || visibleItemCount + lastVisibleItem < totalItemCount || lastVisibleItem < 0) {
            return;
        }
        AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
        self.isRefreshing = true;
        self.loadMoreProgress.setVisibility(View.VISIBLE);
        if (self.isSearching) {
            self.loadMoreProgress.setVisibility(View.GONE);
        } else {
            AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
            recyclerView.post(new DispatchRunnable(3, this));
        }
    }
}
