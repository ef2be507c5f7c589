/*
 * Scroll listener for BillTabFragment that starts loading the next page when a downward scroll
 * brings the last item into view. It is guarded by the fragment's isLoading and isFinished flags.
 */
package profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

public final class KickOutScrollListener extends RecyclerView.OnScrollListener {
        public final BillTabFragment owner;

        public KickOutScrollListener(BillTabFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only downward motion counts; dy is 0 or negative otherwise.
            if (layoutManager != null && dy > 0) {
                // 向下滚动
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Example: 20 items with first visible 15 and 5 children gives 15 + 5 = 20 >= 20,
                // which triggers; first visible 13 with 6 children gives 19 < 20, which does not.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // 当用户滑动到最后一个条目&&不是最后一页，则自动加载更多数据
                if (!owner.isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                    // 显示加载进度条
                    owner.isLoading = true;
                    owner.progressBar.setVisibility(View.VISIBLE);
                    if (!owner.isFinished) {
                        AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                        // post puts the load on the UI thread's queue instead of starting it
                        // inside this scroll callback.
                        recyclerView.post(new DispatchRunnable(15, this));
                    } else {
                        owner.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
}
