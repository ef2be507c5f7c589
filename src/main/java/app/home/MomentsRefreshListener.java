/*
 * Pull-to-refresh handler for the moments list: hides the load-more bar, marks a load in progress,
 * resets currentPage to 1 and posts a RefreshRunnable with action 0, which also stops the spinner.
 */
package app.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MomentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final UserHomeMomentFragment fragment;

    public MomentsRefreshListener(UserHomeMomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadMoreBar.setVisibility(View.GONE);
        this.fragment.loading = true;
        this.fragment.currentPage = 1;
        this.fragment.requireActivity().runOnUiThread(new RefreshRunnable(this.fragment, 0));
    }
}
