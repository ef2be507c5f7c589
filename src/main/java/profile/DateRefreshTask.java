/*
 * Runnable that asks a BalanceFlowFragment to load its current page through loadFlows.
 */
package profile;

public final class DateRefreshTask implements Runnable {
    public final BalanceFlowFragment fragment;
    public final int kind;

    public DateRefreshTask(BalanceFlowFragment balanceFlowFragment, int kind) {
        this.kind = kind;
        this.fragment = balanceFlowFragment;
    }

    // kind 0 also stops the pull-to-refresh spinner after loading
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BalanceFlowFragment balanceFlowFragment = this.fragment;
                // currPage is read when run() executes, not when the task is built, so a value set
                // just before posting, such as a reset to 1, is the one loaded.
                balanceFlowFragment.loadFlows(balanceFlowFragment.currPage);
                balanceFlowFragment.refreshLayout.setRefreshing(false);
                return;
            default:
                BalanceFlowFragment fragment = this.fragment;
                fragment.loadFlows(fragment.currPage);
                return;
        }
    }
}
