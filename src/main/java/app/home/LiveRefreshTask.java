/*
 * Runnable posted to the UI thread that loads LiveFragment's currentPage. Mode 0, used by
 * refreshData3, also ends the pull-to-refresh spinner; any other mode only loads.
 */
package app.home;

// 在UI线程执行刷新操作
public final class LiveRefreshTask implements Runnable {
    public final LiveFragment owner;
    public final int mode;

    public LiveRefreshTask(LiveFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                LiveFragment fragment = this.owner;
                fragment.loadRooms(fragment.currentPage);
                // loadRooms only enqueues the request, so the spinner stops before the response
                // arrives.
                fragment.refreshLayout.setRefreshing(false);
                break;
            }
            default:
            {
                LiveFragment fragment = this.owner;
                fragment.loadRooms(fragment.currentPage);
                break;
            }
        }
    }
}
