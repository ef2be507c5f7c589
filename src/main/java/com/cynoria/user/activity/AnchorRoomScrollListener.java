/*
 * Watches the room list as it scrolls down. Once the last item is on screen and the activity's
 * loading flag is clear, it sets that flag and shows the activity's progress bar. If the
 * activity's noMoreData flag is set, it hides the bar again; otherwise it posts a PostedTask
 * wrapping this listener to the list.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

///房间列表滚动监听
public final class AnchorRoomScrollListener extends RecyclerView.OnScrollListener {

    public final AnchorRoomManageActivity activity;

    public AnchorRoomScrollListener(AnchorRoomManageActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes a LinearLayoutManager; any other layout manager type throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // Only downward scrolls (positive dy) go on to the end-of-list check.
        if (dy <= 0) return;
        int childCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        // Example: with 10 items, first visible position 6 and 4 attached children, 6 + 4 >= 10,
        // so the end is reached. Position -1 (nothing visible) is excluded, and the loading flag
        // stops repeated scroll events from triggering again.
        if (!activity.loading && childCount + firstVisibleItemPos >= totalItemCount && firstVisibleItemPos >= 0) {
            //在这里判断正在加载的状态，可以禁止加载的过多
            AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
            activity.loading = true;
            //显示进度条
            activity.progressBar.setVisibility(View.VISIBLE);

            if (activity.noMoreData) {
                activity.progressBar.setVisibility(View.GONE);
            } else {
                //获取更多数据
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(14, this));
            }
        }
    }
}
