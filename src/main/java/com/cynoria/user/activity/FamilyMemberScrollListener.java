/*
 * Loads more family members when the list is scrolled down to its end, guarded by the activity's
 * loading and refreshing flags. Each downward scroll adds the number of attached children to the
 * first visible position and compares the sum with the item count. When the end is reached and
 * nothing is loading, it sets loading, shows the progress bar, and, unless a refresh is running,
 * posts PostedTask code 16 with this listener.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppHelper;

public final class FamilyMemberScrollListener extends RecyclerView.OnScrollListener {
    public final FamilyMemberActivity activity;

    public FamilyMemberScrollListener(FamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppHelper.logInfo("recyclerView onScrolled,dy="+dy);
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Upward scrolls and zero scrolls, including the 0 that RecyclerView reports after a
        // layout pass, never trigger a load.
        if (dy <= 0) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 8 children, first position 42 and 50 items give 50 >= 50, so a load is
        // triggered. An empty list reports position -1 and is skipped.
        if (!activity.loading && (visibleItemCount + lastVisibleItemPosition) >= totalItemCount && lastVisibleItemPosition >= 0) {
            AppHelper.logInfo("recyclerView onScrolled,滑动到底部");
            activity.loading = true;
            activity.progressBar.setVisibility(View.VISIBLE);

            if (!activity.refreshing) {
                AppHelper.logInfo("recyclerView onScrolled,滑动到底部，触发加载更多");
                recyclerView.post(
                        new androidx.constraintlayout.helper.widget.PostedTask(16,this));
            }else {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
