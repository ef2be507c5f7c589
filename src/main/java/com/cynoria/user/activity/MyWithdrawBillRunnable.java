/*
 * A Runnable that reloads the withdraw bill list for activity.currentPage through loadPage. Action
 * 0 also ends the swipe-refresh spinner after the call. Any other action only calls loadPage.
 */
package com.cynoria.user.activity;

public final class MyWithdrawBillRunnable implements Runnable {

    public final int action;

    public final MyWithdrawBillActivity activity;

    public MyWithdrawBillRunnable(MyWithdrawBillActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                this.activity.loadPage(this.activity.currentPage);
                this.activity.refreshLayout.setRefreshing(false);
                break;
            default:
                this.activity.loadPage(activity.currentPage);
                break;
        }
    }
}
