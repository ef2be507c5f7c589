/*
 * Watches downward scrolls of the GoldIngotFragment bill list. When its last item is visible and
 * loading is false, it sets loading and posts the next-page load. If the fragment is finished, it
 * only hides the load-more bar again.
 */
package profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

public final class BillScrollListener extends RecyclerView.OnScrollListener {
    public final GoldIngotFragment fragment;

    public BillScrollListener(GoldIngotFragment goldIngotFragment) {
        this.fragment = goldIngotFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null && dy > 0) {
            int childCount = linearLayoutManager.getChildCount();
            int itemCount = linearLayoutManager.getItemCount();
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            GoldIngotFragment goldIngotFragment = this.fragment;
            // Fires when the visible children reach the end: 10 children from position 30 with 40
            // items gives 40 >= 40. The >= 0 check skips the -1 returned when nothing is visible.
            if (!goldIngotFragment.loading && childCount + findFirstVisibleItemPosition >= itemCount && findFirstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                // Set before posting, so further scroll events are ignored until BillPageCallback
                // clears it.
                goldIngotFragment.loading = true;
                goldIngotFragment.loadMoreBar.setVisibility(View.VISIBLE);
                if (goldIngotFragment.finished) {
                    goldIngotFragment.loadMoreBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    // The posted runnable runs after this callback returns, not inside the scroll
                    // event.
                    recyclerView.post(new DispatchRunnable(13, this));
                }
            }
        }
    }
}
