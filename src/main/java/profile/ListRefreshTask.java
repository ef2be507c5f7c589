package profile;

/**
 * Reloads the ban-words users at whatever page currPage holds when the task runs.
 */
public final class ListRefreshTask implements Runnable {
    public final AnchorBanWordsFragment fragment;
    public final int kind;

    public ListRefreshTask(AnchorBanWordsFragment anchorBanWordsFragment, int i) {
        this.kind = i;
        this.fragment = anchorBanWordsFragment;
    }

    // kind 0 also stops the pull-to-refresh spinner after loading
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnchorBanWordsFragment giftFragment = this.fragment;
                giftFragment.loadPage(giftFragment.currPage);
                // The spinner is cleared as soon as loadPage returns, not when its response
                // arrives.
                giftFragment.refreshLayout.setRefreshing(false);
                return;
            default:
                AnchorBanWordsFragment giftFragment2 = this.fragment;
                giftFragment2.loadPage(giftFragment2.currPage);
                return;
        }
    }
}
