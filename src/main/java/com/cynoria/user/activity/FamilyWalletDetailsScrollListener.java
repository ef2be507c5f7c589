/*
 * On each downward scroll, detects when the wallet detail list reaches its bottom. If isRefreshing
 * is false, it sets isRefreshing and shows the progress bar. A true isLoadingMore then hides the
 * bar and stops. Otherwise a PostedTask built with 17 and this listener is posted to the
 * RecyclerView. Here isRefreshing is the in-progress guard and isLoadingMore is the stop flag;
 * this listener never clears isRefreshing.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class FamilyWalletDetailsScrollListener extends RecyclerView.OnScrollListener {

    public final FamilyWalletDetailsActivity activity;

    public FamilyWalletDetailsScrollListener(FamilyWalletDetailsActivity activity) {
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
            if (!this.activity.isRefreshing && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                this.activity.isRefreshing = true;
                this.activity.progressBar.setVisibility(View.VISIBLE);
                // Even when this branch hides the bar, isRefreshing stays true, so later bottom
                // scrolls are ignored.
                if (this.activity.isLoadingMore) {
                    this.activity.progressBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(17, this));
                }
            }
        }
    }
}
