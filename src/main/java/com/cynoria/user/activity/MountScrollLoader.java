/*
 * Watches downward scrolling in MountActivity's list and asks for the next page once the last item
 * is on screen. It shares refreshing, loadingMore, currPage and progressBar with the activity and
 * MountListCallback: refreshing blocks repeated requests until a response resets it, and
 * loadingMore stops them once the server reports the end.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class MountScrollLoader extends RecyclerView.OnScrollListener {
    public final MountActivity activity;

    public MountScrollLoader(MountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy="+dy);
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        // 只处理向下滑动
        if (dy <= 0) return;

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // 检查是否滑动到底部
        if (!activity.refreshing &&
                (visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                firstVisibleItemPosition >= 0) {
            AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
            // refreshing is set before loadingMore is checked, so when there is nothing more it
            // stays true and later scrolls do not re-enter this block.
            activity.refreshing = true;
            activity.progressBar.setVisibility(View.VISIBLE);
            // 加载更多数据
            if(activity.loadingMore) {
                // 没有更多了
                activity.progressBar.setVisibility(View.GONE);
            } else {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                // Posting runs the load after the current scroll callback returns; currPage is
                // advanced first, so the request is for the next page.
                recyclerView.post(() -> {
                    activity.loadPage(++activity.currPage);
                });
            }
        }
    }
}
