/*
 * On each downward scroll, works out whether the list's last item has come into view. If no load
 * is in progress, it sets activity.loading and shows the progress bar. When noMoreData is set, it
 * hides the bar again and posts nothing; otherwise it posts a PostedTask built with 15 and this
 * listener to the RecyclerView. This listener sets loading to true but never back to false.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class AnchorSinglePersonGiftsScrollListener extends RecyclerView.OnScrollListener {

    public final AnchorSinglePersonGiftsActivity activity;

    public AnchorSinglePersonGiftsScrollListener(AnchorSinglePersonGiftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //正在向下滑动（dy>0）
        if (layoutManager != null && dy > 0) {

            //当前可见项的总数,数据集中的总项数,第一个可见项的位置索引（从0开始）
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            //当前可见项的总数+第一个可见项的位置索引>=数据集中的总项数 标识已经滑动到底部
            if (!this.activity.loading && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                this.activity.loading = true;
                this.activity.progressBar.setVisibility(View.VISIBLE);
                if (this.activity.noMoreData) {
                    this.activity.progressBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(15, this));
                }
            }
        }
    }
}
