/*
 * Reloads the owner MeFragment's current page when run. Mode 0 also stops the swipe-refresh
 * spinner, while every other mode only reloads.
 */
package profile;

public final class AnnouncementRunnable implements Runnable {

    public final int mode;
    public final MeFragment owner;

    public AnnouncementRunnable(MeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.loadPage(owner.currentPage);
                owner.swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                owner.loadPage(owner.currentPage);
                break;
        }
    }
}
