/*
 * Runnable that reloads the current page of a LiveMemberManageDialog, reading currPage when it
 * runs.
 */
package app.live.dialog;

/**
 * Reloads the current page; mode 1 also ends the refreshing state.
 */
public final class RefreshRunnable implements Runnable {

    public final LiveMemberManageDialog owner;
    public final int mode;

    public RefreshRunnable(LiveMemberManageDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Every non-zero mode, not only 1, also stops the refresh spinner right after the reload
     * starts.
     */
    public final void run() {
        switch(mode) {
            case 0:
                owner.loadPage(owner.currPage);
                break;
            default:
                owner.loadPage(owner.currPage);
                owner.refreshLayout.setRefreshing(false);
        }

    }
}
