/*
 * Watches downward scrolling of the anchor data list. When the last item comes into view while no
 * load is running, it marks the activity as loading and shows the footer progress bar. It then
 * either hides the bar again or posts a load-more task to the list. It reads and writes the
 * activity's loading flag, hasMore flag and progress bar, and the loading flag set here makes
 * later scroll events skip the check while it stays true.
 */
package com.cynoria.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class AnchorDataScrollListener extends RecyclerView.OnScrollListener {
    public final AnchorDataActivity activity;

    public AnchorDataScrollListener(AnchorDataActivity anchorDataActivity) {
        this.activity = anchorDataActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls (dy > 0) under a non-null layout manager are checked; upward or
        // zero scrolls do nothing.
        if (linearLayoutManager != null && dy > 0) {
            int childCount = linearLayoutManager.getChildCount();
            int itemCount = linearLayoutManager.getItemCount();
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            AnchorDataActivity anchorDataActivity = this.activity;
            // Bottom test: with 8 attached children starting at position 12 in 20 items, 12 + 8 =
            // 20 >= 20 passes; a first position of -1 (no visible item) fails the last clause.
            if (!anchorDataActivity.loading && childCount + findFirstVisibleItemPosition >= itemCount && findFirstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                // Set before anything else, so the scroll callbacks that follow see loading and
                // skip this block.
                anchorDataActivity.loading = true;
                anchorDataActivity.loadMoreProgressBar.setVisibility(View.VISIBLE);
                if (anchorDataActivity.hasMore) {
                    anchorDataActivity.loadMoreProgressBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    // Posting puts the load-more task on the list's message queue, so it runs
                    // after this scroll callback returns instead of inside it.
                    recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(12, this));
                }
            }
        }
    }
}
