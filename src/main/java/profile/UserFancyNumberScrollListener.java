/*
 * Load-more trigger for FancyNumberFragment. On downward scrolls it checks whether the last item
 * is on screen. Unless a load is already running or the fragment is finished, it posts a
 * DispatchRunnable to fetch more.
 */
package profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import app.ui.dispatch.DispatchRunnable;

/**
 * 滚动到底部加载更多
 */
public final class UserFancyNumberScrollListener extends RecyclerView.OnScrollListener {
    public final FancyNumberFragment owner;

    public UserFancyNumberScrollListener(FancyNumberFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm != null && dy > 0) {
            // 向下滚动
            int childCount = lm.getChildCount();
            int totalItemCount = lm.getItemCount();
            // Example: 30 items with first visible 26 and 4 children gives 30 >= 30, which fires;
            // firstVisibleItem -1 means no rows are laid out, and that case is excluded.
            int firstVisibleItem = lm.findFirstVisibleItemPosition();
            // 当用户滑动到最后一个条目&&不是最后一页，则自动加载更多数据
            if (!owner.loading && (childCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                // In this branch loading is set before finished is checked, so when finished is
                // true the bar is hidden again but loading stays true.
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                // 显示加载进度条
                owner.loading = true;
                owner.progressBar.setVisibility(View.VISIBLE);
                if (!owner.finished) {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    recyclerView.post(new DispatchRunnable(6, this));
                } else {
                    owner.progressBar.setVisibility(View.GONE);
                }

            }
        }
    }
}
