/*
 * Runnable that reloads AnchorKickOutFragment's list from its current page. currPage is read when
 * run() executes, not when the task is created.
 */
package profile;

// mode 0：加载当前页并结束下拉刷新；其他：仅加载当前页
public final class UserRefreshTask implements Runnable {
    public final int mode;
    public final AnchorKickOutFragment owner;
    public UserRefreshTask(AnchorKickOutFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AnchorKickOutFragment fragment = this.owner;
                fragment.loadPage(fragment.currPage);
                // Ends the pull-to-refresh spinner right after loadPage returns.
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default: {
                AnchorKickOutFragment fragment = this.owner;
                fragment.loadPage(fragment.currPage);
                break;
            }
        }
    }
}
