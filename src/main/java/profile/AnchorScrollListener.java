/*
 * Watches downward scrolls of the list in AnchorBanWordsFragment. When the last item is visible
 * and no load is pending, it marks the fragment as loading and posts the next-page load, unless
 * the fragment is finished.
 */
package profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

public final class AnchorScrollListener extends RecyclerView.OnScrollListener {
    public final AnchorBanWordsFragment fragment;

    public AnchorScrollListener(AnchorBanWordsFragment giftFragment) {
        this.fragment = giftFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls (dy > 0) are checked, so scrolling up never starts a load; a list
        // with no layout manager is ignored too.
        if (linearLayoutManager != null && dy > 0) {
            int childCount = linearLayoutManager.getChildCount();
            int itemCount = linearLayoutManager.getItemCount();
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            AnchorBanWordsFragment giftFragment = this.fragment;
            // With 8 children starting at position 12 and 20 items, 8 + 12 = 20 reaches the count
            // and the load fires; starting at 11 gives 19 and nothing happens.
            // findFirstVisibleItemPosition returns -1 when no item is shown, which the last check
            // excludes.
            if (!giftFragment.loading && childCount + findFirstVisibleItemPosition >= itemCount && findFirstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                giftFragment.loading = true;
                giftFragment.loadMoreBar.setVisibility(View.VISIBLE);
                // When finished, the bar is hidden again and nothing is posted, while loading
                // stays true.
                if (giftFragment.finished) {
                    giftFragment.loadMoreBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    // Posting defers the work until after this scroll callback returns.
                    recyclerView.post(new DispatchRunnable(4, this));
                }
            }
        }
    }
}
