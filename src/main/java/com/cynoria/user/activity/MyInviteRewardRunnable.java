/*
 * Reloads the current page of MyInviteRewardActivity through loadPage when run. Action 0 also
 * stops the swipe-refresh spinner, and any other action only reloads.
 */
package com.cynoria.user.activity;

public final class MyInviteRewardRunnable implements Runnable {
    public final int action;
    public final MyInviteRewardActivity activity;

    public MyInviteRewardRunnable(MyInviteRewardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                MyInviteRewardActivity rewardActivity = this.activity;
                rewardActivity.loadPage(rewardActivity.currentPage);
                // The spinner is cleared as soon as loadPage returns, not when its results are
                // delivered.
                rewardActivity.refreshLayout.setRefreshing(false);
                return;
            default:
                MyInviteRewardActivity targetActivity = this.activity;
                targetActivity.loadPage(targetActivity.currentPage);
                return;
        }
    }
}
