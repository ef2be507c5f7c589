/*
 * Requests the next page of link members when a downward scroll reaches the end of the
 * TeamFormationDialog list. No page is requested while PK is enabled.
 */
package app.live.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;

/**
 * 连线成员列表的滑动监听器。
 * 用于在滑动到列表底部时触发加载更多数据的操作。
 *
 */
public final class LinkMemberScrollListener extends RecyclerView.OnScrollListener {

    public final TeamFormationDialog dialog;

    public LinkMemberScrollListener(TeamFormationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // This uses the same end-of-list test as the other list listeners: first visible
            // position plus visible count reaching the item count, with -1 for an empty list
            // excluded.
            if (!dialog.isRefreshing && (visibleItemCount + pastVisibleItems >= totalItemCount) && pastVisibleItems >= 0) {
                dialog.isRefreshing = true;
                dialog.loadMoreProgress.setVisibility(View.VISIBLE);
                // With PK enabled the spinner is hidden again and no page is requested, while
                // isRefreshing stays set.
                if (dialog.isPkEnabled) {
                    dialog.loadMoreProgress.setVisibility(View.GONE);
                } else {
                    if (!dialog.isPkEnabled) {
                        // 如果 PK 功能未启用，则加载更多数据
                        dialog.currentPage = GlideHelper.add(dialog.currentPage, 1);
                        // onScrolled already runs on the main thread, so runOnUiThread runs the
                        // update at once; requireActivity throws if the dialog is detached.
                        dialog.requireActivity().runOnUiThread(new DeferredUpdateRunnable(dialog, 1));
                    }
                }
            }
        }
    }
}
