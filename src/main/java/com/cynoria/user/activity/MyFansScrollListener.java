/*
 * On each downward scroll, detects when the fans list's last item is in view. If isLoading is
 * false, it sets isLoading and shows the progress bar. A true hasMore, which MyFansCallback copies
 * from the page's isFinish, hides the bar and stops. Otherwise a PostedTask built with 19 and this
 * listener is posted to the RecyclerView. MyFansCallback clears isLoading when the request ends.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class MyFansScrollListener extends RecyclerView.OnScrollListener {

    public final MyFansActivity activity;

    public MyFansScrollListener(MyFansActivity activity) {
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
                this.activity.progressBar.setVisibility(View.VISIBLE);
                // When this branch is taken, isLoading stays true and no request runs, so
                // MyFansCallback never clears it and later bottom scrolls do nothing.
                if (this.activity.hasMore) {
                    this.activity.progressBar.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new androidx.constraintlayout.helper.widget.PostedTask(19, this));
                }
            }
        }
    }
}
