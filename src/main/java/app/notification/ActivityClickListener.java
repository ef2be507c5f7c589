package app.notification;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.message.activity.NotificationActivity;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

/**
 * Load-more trigger of NotificationActivity's list: a downward scroll that reaches the last row
 * posts DispatchRunnable(21), which advances the page and loads it.
 */
public final class ActivityClickListener extends RecyclerView.OnScrollListener {
    public final NotificationActivity activity;

    public ActivityClickListener(NotificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null || dy <= 0) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        NotificationActivity self = this.activity;
        // isRefreshing blocks a second trigger while a page is on its way; isLoadingMore is set
        // once the server reports the last page.
        if (self.isRefreshing || self.isLoadingMore || firstVisibleItem < 0
                || visibleItemCount + firstVisibleItem < totalItemCount) {
            return;
        }
        AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
        self.isRefreshing = true;
        self.progressBar.setVisibility(View.VISIBLE);
        recyclerView.post(new DispatchRunnable(21, this));
    }
}
