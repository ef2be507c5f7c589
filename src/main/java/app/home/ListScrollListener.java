/*
 * Drives paging for NearbyLiveFragment's grid. On each scroll it checks whether the last item is
 * on screen. When no load is in flight, it shows the load-more bar, moves currentPage on and posts
 * a ListRefreshTask to load that page. The loading, finished, currentPage and loadMoreBar fields
 * it reads and writes belong to the fragment.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.GlideHelper;

// nearby列表的滚动监听器，用于实现加载更多
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final NearbyLiveFragment fragment;

    public ListScrollListener(NearbyLiveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the list uses a GridLayoutManager.
        GridLayoutManager layoutManagerTemp = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManagerTemp != null) {
            int visibleItemCount = layoutManagerTemp.getChildCount();
            int totalItemCount = layoutManagerTemp.getItemCount();
            int firstVisibleItemPosition = layoutManagerTemp.findFirstVisibleItemPosition();
            NearbyLiveFragment fragment = this.fragment;
            // Fires when the visible window reaches the end: with 20 items, first visible 16 and 4
            // on screen, 16 + 4 >= 20. A first position of -1, meaning nothing is laid out, is
            // excluded.
            if (!fragment.loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                fragment.loading = true;
                fragment.loadMoreBar.setVisibility(View.VISIBLE);
                // On the last page the bar is hidden again in the same pass, and no request is
                // made.
                if (fragment.finished) {
                    fragment.loadMoreBar.setVisibility(View.GONE);
                } else if (!fragment.finished) {
                    fragment.loading = true;
                    // The task reads currentPage when it runs, so this update must come before the
                    // post.
                    fragment.currentPage = GlideHelper.add(fragment.currentPage, 1);
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        // 使用runOnUiThread确保在主线程执行
                        fragment.getActivity().runOnUiThread(new ListRefreshTask(fragment, 1));
                    }
                }
            }

        }
    }
}
