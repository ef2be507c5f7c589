/*
 * Scroll listener that asks InviteMoreUsersDialog for the next page when the list is scrolled down
 * to its last row. It reads and writes the dialog's public loading, page, noMoreData and
 * loadMoreProgress, so those must be set before scrolling starts.
 */
package app.live.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final InviteMoreUsersDialog fragment;

    public LoadMoreScrollListener(InviteMoreUsersDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 获取LinearLayoutManager对象
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls (dy > 0) count. Example: 6 visible rows starting at position 14 of
        // 20 give 6 + 14 = 20 >= 20, so a load starts. A first position of -1, meaning no row is
        // visible, is excluded.
        if (linearLayoutManager != null && dy > 0) {
            // 当前显示的列表项数
            int visibleItemCount = linearLayoutManager.getChildCount();
            // 总的列表项数
            int totalItemCount = linearLayoutManager.getItemCount();
            // 当前显示的第一个列表项的位置
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // 判断是否滚动到底部
            if (!fragment.loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                // 设置加载更多数据的状态
                fragment.loading = true;
                // 显示加载动画
                fragment.loadMoreProgress.setVisibility(View.VISIBLE);
                // 判断是否还有更多数据
                if (fragment.noMoreData) {
                    // 隐藏加载动画
                    fragment.loadMoreProgress.setVisibility(View.GONE);
                } else {
                    // page is advanced before the runnable is queued, so the runnable sees the new
                    // value. When noMoreData is set, loading stays true and only the spinner is
                    // hidden; this listener never clears loading.
                    if (!fragment.noMoreData) {
                        // 页数加1 载入下一页的数据
                        fragment.page = GlideHelper.add(fragment.page, 1);
                        // 加载更多数据的逻辑
                        fragment.requireActivity().runOnUiThread(new LivingAnchorRunnable(fragment, 1));
                    }
                }
            }
        }
    }
}
