/*
 * Reloads the current page of FamilyMemberActivity's member list when run. Action 0 also ends the
 * swipe-refresh spinner, while any other action leaves the refresh layout untouched.
 */
package com.cynoria.user.activity;

public final class FamilyMemberRefreshRunnable implements Runnable {
    public final int action;
    public final FamilyMemberActivity activity;

    public FamilyMemberRefreshRunnable(FamilyMemberActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                FamilyMemberActivity memberActivity = this.activity;
                memberActivity.loadMembers(memberActivity.currentPage);
                // The spinner is cleared as soon as loadMembers returns, not when its results
                // arrive.
                memberActivity.refreshLayout.setRefreshing(false);
                return;
            default:
                FamilyMemberActivity targetActivity = this.activity;
                targetActivity.loadMembers(targetActivity.currentPage);
                return;
        }
    }
}
