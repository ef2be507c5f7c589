/*
 * Watches downward scrolls of the JoinFamilyFragment list and, once the last item is visible,
 * starts the next-page load through a posted DispatchRunnable. It shares refreshing, hasMore and
 * progressBar with ListPageCallback. This class sets refreshing and shows the bar, and the
 * callback clears both. hasMore, written by the callback from the response's finish flag, decides
 * whether anything is posted.
 */
package profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final JoinFamilyFragment fragment;

    public PageScrollListener(JoinFamilyFragment joinFamilyFragment) {
        this.fragment = joinFamilyFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Upward scrolls and a list with no layout manager are ignored.
        if (linearLayoutManager != null && dy > 0) {
            int childCount = linearLayoutManager.getChildCount();
            int itemCount = linearLayoutManager.getItemCount();
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            JoinFamilyFragment joinFamilyFragment = this.fragment;
            // For example, 6 children starting at position 14 with 20 items gives 20 >= 20, so the
            // trigger fires. Setting refreshing blocks repeat triggers until
            // ListPageCallback clears it, whether the page came or failed.
            if (!joinFamilyFragment.refreshing && childCount + findFirstVisibleItemPosition >= itemCount && findFirstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                joinFamilyFragment.refreshing = true;
                joinFamilyFragment.progressBar.setVisibility(View.VISIBLE);
                // hasMore holds the finish flag, so a true value means no request: the bar is
                // hidden again and refreshing stays set.
                if (joinFamilyFragment.hasMore) {
                    joinFamilyFragment.progressBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    // Posted rather than run here, so the load starts after this scroll callback
                    // returns.
                    recyclerView.post(new DispatchRunnable(8, this));
                }
            }
        }
    }
}
