/*
 * Paging trigger for LiveFragment's grid. Each scroll logs dy and checks whether the last item is
 * on screen. If it is and no load is running, the bar is shown, currentPage moves on and a
 * LiveRefreshTask in mode 1 is posted to fetch it. When the fragment is finished, the bar is shown
 * and hidden again, and no request is made.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import image.GlideHelper;

// RecyclerView的滚动监听器，用于实现加载更多
public final class LiveScrollListener extends RecyclerView.OnScrollListener {
    public final LiveFragment fragment;

    public LiveScrollListener(LiveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Assumes the grid manager set in LiveFragment.onViewCreated.
        GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                recyclerView.computeVerticalScrollOffset();
            }
            AppHelper.logInfo("RecyclerView: " + dy);
            LiveFragment fragment = this.fragment;
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // With 10 items, first visible 6 and 4 on screen, 6 + 4 >= 10 fires. A first position
            // of -1, meaning no items, does not.
            if (!fragment.loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                fragment.loadMoreBar.setVisibility(View.VISIBLE);
                if (fragment.finished) {
                    fragment.loadMoreBar.setVisibility(View.GONE);
                } else if (!fragment.finished) {
                    // Set before posting so later scroll events are skipped until the callback
                    // clears it.
                    fragment.loading = true;
                    // Must come before the post, because the task reads currentPage when it runs.
                    fragment.currentPage = GlideHelper.add(fragment.currentPage, 1);
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new LiveRefreshTask(fragment, 1));
                    }
                }
            }

        }
    }
}
