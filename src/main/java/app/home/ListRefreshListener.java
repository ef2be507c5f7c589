/*
 * Pull-to-refresh handler for the nearby list: hides the load-more bar, then asks
 * NearbyLiveFragment to load its first page.
 */
package app.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NearbyLiveFragment fragment;

    public ListRefreshListener(NearbyLiveFragment fragment) {
        this.fragment = fragment;
    }

    // 下拉刷新时重新加载第一页数据
    @Override
    public final void onRefresh() {
        NearbyLiveFragment fragment = this.fragment;
        fragment.loadMoreBar.setVisibility(View.GONE);
        fragment.loadFirstPage();
    }
}
