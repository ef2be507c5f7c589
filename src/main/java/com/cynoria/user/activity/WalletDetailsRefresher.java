/*
 * Runnable that loads the family wallet details at the activity's current page; mode 0 also turns
 * off the pull-to-refresh spinner, and other modes only load.
 */
package com.cynoria.user.activity;

public final class WalletDetailsRefresher implements Runnable {
    public final FamilyWalletDetailsActivity activity;
    public final int mode;

    public WalletDetailsRefresher(FamilyWalletDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FamilyWalletDetailsActivity activity = this.activity;
                activity.loadData(activity.currPage);
                // The spinner is cleared as soon as loadData returns, regardless of what that call
                // produced.
                activity.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default: {
                FamilyWalletDetailsActivity activity = this.activity;
                activity.loadData(activity.currPage);
                break;
            }
        }
    }
}
