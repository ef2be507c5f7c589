/*
 * On pull-to-refresh, hides the load-more indicator and asks the MomentsTabFragment to reload.
 */
package app.moments.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MomentsTabFragment fragment;

    public RefreshListener(MomentsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMoreProgress.setVisibility(View.GONE);
        fragment.refresh();
    }
}
