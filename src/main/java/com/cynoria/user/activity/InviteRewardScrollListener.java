/*
 * Starts loading more invite rewards when MyInviteRewardActivity's list is scrolled down to its
 * last item. Only downward scrolls are checked. When the end is reached and no load is running, it
 * sets isLoading, shows the load-more bar and posts a task to the RecyclerView, unless
 * activity.hasMore is true, in which case the bar is hidden again and nothing is posted.
 * InviteRewardPageCallback clears isLoading and hides the bar when the request ends.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class InviteRewardScrollListener extends RecyclerView.OnScrollListener {
    public final MyInviteRewardActivity activity;

    public InviteRewardScrollListener(MyInviteRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Without a LinearLayoutManager the positions below cannot be read, so the scroll is
        // ignored.
        if (manager == null) {
            return;
        }
        if (dy > 0) { // dy>0表示在往下滑动；dy<0表示在往上滑动；dy=0表示没有滑动
            // 判断数据集是否已经移动到底部
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            // With 3 visible children starting at item 7 out of 10, 7 + 3 >= 10 means the last
            // item is on screen. firstVisibleItem >= 0 excludes the -1 returned when nothing is
            // visible, and isLoading stops further scroll events from starting a second load.
            if (!activity.isLoading && ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0)) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                activity.isLoading = true;
                activity.loadMoreBar.setVisibility(View.VISIBLE);
                // 数据已全部加载时隐藏加载条
                if (activity.hasMore) {
                    activity.loadMoreBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    // Posting runs the task after this scroll callback has returned instead of
                    // inside it.
                    recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(21, this));
                }
            }
        }
    }
}
