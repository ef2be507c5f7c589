/*
 * Runnable that reloads CoinExpendTabFragment's list from its current page. currPage is read only
 * when run() executes, so a reset made before posting takes effect.
 */
package profile;

// mode 0：加载当前页并结束下拉刷新；其他：仅加载当前页
public final class TradeRefreshTask implements Runnable {
    public final int mode;
    public final CoinExpendTabFragment owner;

    public TradeRefreshTask(CoinExpendTabFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CoinExpendTabFragment fragment = this.owner;
                fragment.loadPage(fragment.currPage);
                // Stops the pull-to-refresh spinner right after loadPage returns.
                fragment.swipeRefreshLayout.setRefreshing(false);
                break;
            }
            default: {
                CoinExpendTabFragment fragment = this.owner;
                fragment.loadPage(fragment.currPage);
                break;
            }
        }
    }
}
