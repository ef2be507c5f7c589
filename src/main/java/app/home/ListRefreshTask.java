/*
 * Runnable posted to the UI thread that loads NearbyLiveFragment's currentPage. Mode 0 also stops
 * the swipe-refresh spinner, and any other mode only loads.
 */
package app.home;

// 在UI线程执行刷新操作
public final class ListRefreshTask implements Runnable {
    public final NearbyLiveFragment owner;
    public final int mode;

    public ListRefreshTask(NearbyLiveFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                NearbyLiveFragment fragment = this.owner;
                fragment.loadRooms(fragment.currentPage);
                // Only mode 0 ends the spinner; mode 1 comes from scroll paging, where no
                // pull-to-refresh is active.
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default: {
                NearbyLiveFragment fragment = this.owner;
                fragment.loadRooms(fragment.currentPage);
                break;
            }
        }
    }
}
