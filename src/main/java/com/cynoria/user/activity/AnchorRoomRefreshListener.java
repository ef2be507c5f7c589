/*
 * Handles a pull-to-refresh gesture on the anchor room screen by hiding the activity's progress
 * bar and asking the activity to reload its data.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AnchorRoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AnchorRoomManageActivity activity;

    public AnchorRoomRefreshListener(AnchorRoomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.refreshData();
    }
}
