/*
 * Reloads the GoldIngotFragment's current page when run; mode 0 also stops the pull-to-refresh
 * indicator right after loadPage returns, and other modes leave it as it is.
 */
package profile;

public final class RefreshRunnable implements Runnable {
    public final int mode;
    public final GoldIngotFragment owner;

    public RefreshRunnable(GoldIngotFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.loadPage(owner.currPage);
                this.owner.refreshLayout.setRefreshing(false);
                break;
            default:
                this.owner.loadPage(owner.currPage);
                break;
        }
    }
}
