/*
 * Starts loading the next page of a user's moments when the list is scrolled down to its last
 * item. It reads and writes the loading, finished and currentPage fields shared with
 * UserHomeMomentFragment, and posts a RefreshRunnable with action 1 to make the request;
 * MomentsCallback clears loading when the response arrives.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;
import image.GlideHelper;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final UserHomeMomentFragment fragment;

    public LoadMoreScrollListener(UserHomeMomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only downward scrolls (dy > 0) are checked, so scrolling up or a layout pass with dy 0
        // never starts a load.
        if (layoutManager != null && dy > 0) {
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // The end is reached when visible plus first index covers the count: 3 visible from
            // index 7 of 10 items gives 10 >= 10; a first position of -1, meaning nothing is laid
            // out, is excluded.
            if (!this.fragment.loading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
                // Set before any request so later scroll events skip this block until the response
                // clears it.
                this.fragment.loading = true;
                this.fragment.loadMoreBar.setVisibility(View.VISIBLE);
                if (this.fragment.finished) {
                    this.fragment.loadMoreBar.setVisibility(View.GONE);
                } else if (!this.fragment.finished) {
                    this.fragment.currentPage = GlideHelper.add(this.fragment.currentPage, 1);
                    this.fragment.requireActivity().runOnUiThread(new RefreshRunnable(this.fragment, 1));
                }
            }
        }

    }
}
