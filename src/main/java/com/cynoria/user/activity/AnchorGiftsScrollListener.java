/*
 * Scroll listener that reacts when a linear list is dragged down to its last item. It uses the
 * activity's loading flag so each bottom reach fires once, and the hasMore flag to choose between
 * hiding the progress bar and posting further loading work.
 */
package com.cynoria.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class AnchorGiftsScrollListener extends RecyclerView.OnScrollListener {
    public final AnchorGiftsActivity activity;

    public AnchorGiftsScrollListener(AnchorGiftsActivity anchorGiftsActivity) {
        super();
        this.activity = anchorGiftsActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls, with dy above zero, are checked; a null layout manager also stops
        // here.
        if (linearLayoutManager == null || dy <= 0) {
            return;
        }
        int childCount = linearLayoutManager.getChildCount();
        int itemCount = linearLayoutManager.getItemCount();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        AnchorGiftsActivity anchorGiftsActivity = this.activity;
        // The bottom is reached when the first visible position plus the visible child count
        // reaches the item count. For example, first 15 with 5 children and 20 items gives 20,
        // which proceeds. A set loading flag, or position -1 when nothing is visible, ends here.
        if (anchorGiftsActivity.loading || childCount + findFirstVisibleItemPosition < itemCount || findFirstVisibleItemPosition < 0) {
            return;
        }
        AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
        anchorGiftsActivity.loading = true;
        anchorGiftsActivity.loadMoreProgressBar.setVisibility(View.VISIBLE);
        // With hasMore true the bar is hidden again and nothing is posted; otherwise a PostedTask
        // with code 13 carrying this listener is posted to the list.
        if (anchorGiftsActivity.hasMore) {
            anchorGiftsActivity.loadMoreProgressBar.setVisibility(View.GONE);
        } else {
            AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
            recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(13, this));
        }
    }
}
