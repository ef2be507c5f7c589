/*
 * Runnable that reloads BillTabFragment's list from its current page. currPage is read when run()
 * executes, not when the task is built, so a reset made before posting is seen.
 */
package profile;

// mode 0：加载当前页并结束下拉刷新；其他：仅加载当前页
public final class DailyRefreshTask implements Runnable {
    public final int mode;
    public final BillTabFragment owner;
    public DailyRefreshTask(BillTabFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BillTabFragment fragment = this.owner;
                fragment.loadPage(fragment.currPage);
                // Turns off the pull-to-refresh spinner right after loadPage returns.
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default: {
                BillTabFragment fragment = this.owner;
                fragment.loadPage(fragment.currPage);
                break;
            }
        }
    }
}
