/*
 * Starts loading the next audience page when a downward scroll brings the last item into view. It
 * uses the fragment's isRefreshing flag as a guard so only one page request is pending at a time;
 * AudienceCallback clears the flag when the reply arrives.
 */
package app.live.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;

/**
 * 观众列表的滑动监听器。
 * 用于在滑动到列表底部时触发加载更多观众数据的操作。
 */
public final class AudienceScrollListener extends RecyclerView.OnScrollListener {
    public final AudienceListDialogFragment dialog;

    public AudienceScrollListener(AudienceListDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls count; dy is zero for layout passes and negative when scrolling
        // up.
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // The end is reached when first visible position plus visible child count covers the
            // item count: with 20 items, first visible 16 and 4 visible, 16 + 4 = 20 triggers a
            // load. An empty list reports -1, which the last test excludes.
            if (!dialog.isRefreshing && (visibleItemCount + pastVisibleItems >= totalItemCount) && pastVisibleItems >= 0) {
                dialog.loadMoreProgress.setVisibility(View.VISIBLE);
                dialog.isRefreshing = true;
                // Fetch the next page of audience list
                dialog.currentPage = GlideHelper.add(dialog.currentPage, 1);
                // The request itself is only sent while the fragment is attached to an activity.
                if (!dialog.isAdded() || dialog.getActivity() == null) {
                    return;
                }
                dialog.loadAudienceList(dialog.currentPage);
            }
        }
    }
}
