/*
 * Runnable that reloads the fans list for the activity's current page; mode 0 also stops the swipe
 * refresh indicator, and any other mode just reloads.
 */
package com.cynoria.user.activity;

public final class MyFansRefresher implements Runnable {
    public final MyFansActivity activity;
    public final int mode;

    public MyFansRefresher(MyFansActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MyFansActivity activity = this.activity;
                // currentPage is read at run time, so a page change made before this runs is
                // honoured.
                activity.loadFans(activity.currentPage);
                activity.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default: {
                MyFansActivity activity = this.activity;
                activity.loadFans(activity.currentPage);
                break;
            }
        }
    }
}
