/*
 * On each downward scroll, detects when the withdraw bill list's last item is in view. If
 * isLoading is false, it sets isLoading and shows loadMoreBar. A true hasMore then hides the bar
 * and stops. Otherwise a PostedTask built with 22 and this listener is posted to the RecyclerView.
 * This listener sets isLoading but never clears it.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class MyWithdrawBillScrollListener extends RecyclerView.OnScrollListener {

    public final MyWithdrawBillActivity activity;

    public MyWithdrawBillScrollListener(MyWithdrawBillActivity activity) {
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
            if (!this.activity.isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                this.activity.isLoading = true;
                this.activity.loadMoreBar.setVisibility(View.VISIBLE);
                // In this branch isLoading stays true, so later bottom scrolls are ignored until
                // something else resets it.
                if (this.activity.hasMore) {
                    this.activity.loadMoreBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(22, this));
                }
            }
        }
    }
}
