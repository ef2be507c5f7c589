/*
 * Triggers load-more for a MomentsTabFragment when its list is scrolled to the end. It advances
 * the shared page and calls loadPage, unless a load is already running or the feed is finished.
 */
package app.moments.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final MomentsTabFragment fragment;

    public ScrollListener(MomentsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // The end is reached when the visible rows cover the last item. For example, 4 visible
            // rows starting at position 6 of 10 gives 10 >= 10. A first position of -1, as in an
            // empty list, never triggers.
            if (!fragment.loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                // 到达底部，加载更多数据
                fragment.loadMoreProgress.setVisibility(View.VISIBLE);
                if (fragment.finished) {
                    fragment.loadMoreProgress.setVisibility(View.GONE);
                } else if (!fragment.finished) {
                    // Set before the page advances, so further scroll events are ignored until
                    // PagedMomentsCallback clears it.
                    fragment.loading = true;
                    fragment.page = GlideHelper.add(fragment.page, 1);
                    fragment.momentsFragment.tabLayout.getSelectedTabPosition();
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                      fragment.loadPage(fragment.page);
                    }
                }
            }
        }
    }
}
