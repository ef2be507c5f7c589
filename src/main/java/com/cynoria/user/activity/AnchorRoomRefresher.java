/*
 * Runnable that reloads the anchor room list at the activity's current page; mode 0 also ends the
 * pull-to-refresh animation, and every other mode only reloads.
 */
package com.cynoria.user.activity;

public final class AnchorRoomRefresher implements Runnable {
    public final AnchorRoomManageActivity activity;
    public final int mode;

    public AnchorRoomRefresher(AnchorRoomManageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AnchorRoomManageActivity activity = this.activity;
                // currPage is read when run() executes, not when this runnable was built.
                activity.loadPage(activity.currPage);
                activity.refreshLayout.setRefreshing(false);
                break;
            }
            default: {
                AnchorRoomManageActivity activity = this.activity;
                activity.loadPage(activity.currPage);
                break;
            }
        }
    }
}
