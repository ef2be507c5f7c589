/*
 * Responds to a swipe-to-refresh by resetting the list to page 1 and posting a type-0
 * MomentsListLoader to the UI thread.
 */
package app.moments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.moments.activity.MomentsListActivity;

public final class MomentsListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MomentsListActivity activity;

    public MomentsListRefreshListener(MomentsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.progressBar.setVisibility(View.GONE);
        // Blocks scroll-triggered paging until a list callback clears it.
        activity.initDone = true;
        activity.currentPage = 1;
        activity.runOnUiThread(new MomentsListLoader(activity, 0));
    }
}
