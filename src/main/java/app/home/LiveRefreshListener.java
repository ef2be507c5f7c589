/*
 * Pull-to-refresh handler for LiveFragment: hides the load-more bar and restarts loading from page
 * 1 through refreshData3.
 */
package app.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// 设置SwipeRefreshLayout的下拉刷新监听器
public final class LiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveFragment fragment;

    public LiveRefreshListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        LiveFragment fragment = this.fragment;
        fragment.loadMoreBar.setVisibility(View.GONE);
        fragment.refreshData3();
    }
}
