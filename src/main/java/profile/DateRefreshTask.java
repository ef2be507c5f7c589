package profile;

/**
 * Reloads BalanceFlowFragment at whatever currPage holds when the task runs, not when it was
 * built.
 */
public final class DateRefreshTask implements Runnable {
    public final BalanceFlowFragment fragment;
    public final int kind;

    public DateRefreshTask(BalanceFlowFragment balanceFlowFragment, int i) {
        this.kind = i;
        this.fragment = balanceFlowFragment;
    }

    // kind 0 also stops the pull-to-refresh spinner after loading
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BalanceFlowFragment balanceFlowFragment = this.fragment;
                balanceFlowFragment.loadFlows(balanceFlowFragment.currPage);
                // The spinner is cleared as soon as loadFlows returns, not when its response
                // arrives.
                balanceFlowFragment.refreshLayout.setRefreshing(false);
                return;
            default:
                BalanceFlowFragment balanceFlowFragment2 = this.fragment;
                balanceFlowFragment2.loadFlows(balanceFlowFragment2.currPage);
                return;
        }
    }
}
