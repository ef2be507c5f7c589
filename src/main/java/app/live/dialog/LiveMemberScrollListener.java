/*
 * Pages the member-management list. On a downward scroll that reaches the last item, it marks the
 * dialog as loading and then either stops at the last page or asks loadPage for the page after
 * currPage.
 */
package app.live.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;
import app.common2.AppHelper;

/**
 * 直播间成员管理对话框中的 RecyclerView 滑动监听器。
 * 用于实现滑动到底部加载更多数据的功能。
 */
public final class LiveMemberScrollListener extends RecyclerView.OnScrollListener {

    public final LiveMemberManageDialog dialog;

    public LiveMemberScrollListener(LiveMemberManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy=" + dy);
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // The end test adds first visible position and visible count: 10 items, first at 7
            // with 3 visible gives 10, so it fires; an empty list reports -1 and is skipped.
            if (!dialog.loading && (visibleItemCount + pastVisibleItems >= totalItemCount) && pastVisibleItems >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                // 已经滑动到底部
                dialog.loading = true;
                dialog.loadMoreProgress.setVisibility(View.VISIBLE);
                boolean isLastPage = dialog.isLastPage;
                // On the last page loading stays true, so later scrolls don't trigger again.
                if (isLastPage) {
                    // 已经是最后一页
                    dialog.loadMoreProgress.setVisibility(View.GONE);
                } else {
                    AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                    // Posting defers the request until after this scroll callback returns;
                    // currPage itself is not changed here.
                    recyclerView.post(() -> {
                        dialog.loadPage(GlideHelper.add(dialog.currPage, 1));
                    });
                }
            }
        }
    }
}
