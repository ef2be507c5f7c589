/*
 * Reloads the mount list at the activity's current page when run. Mode 0 only reloads, and any
 * other mode also stops the swipe-refresh spinner.
 */
package com.cynoria.user.activity;

public final class MountRefreshRunnable implements Runnable {
    public final int mode;
    public final MountActivity activity;

    public MountRefreshRunnable(MountActivity mountActivity, int mode) {
        this.mode = mode;
        this.activity = mountActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MountActivity mountActivity = this.activity;
                // currPage is passed unchanged; this runnable never moves to another page.
                mountActivity.loadPage(mountActivity.currPage);
                return;
            default:
                MountActivity mountActivity2 = this.activity;
                mountActivity2.loadPage(mountActivity2.currPage);
                // setRefreshing(false) runs as soon as loadPage returns.
                mountActivity2.swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
