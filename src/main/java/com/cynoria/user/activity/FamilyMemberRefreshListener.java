package com.cynoria.user.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

public final class FamilyMemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FamilyMemberActivity activity;

    public FamilyMemberRefreshListener(FamilyMemberActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FamilyMemberActivity memberActivity = this.activity;
        // The separate progress bar is hidden because the swipe layout shows its
        // own spinner during this reload.
        memberActivity.progressBar.setVisibility(View.GONE);
        memberActivity.refreshData();
    }
}
