/*
 * Runnable that makes an AnchorBanWordsFragment load the page held in currPage at the moment run()
 * executes, so a value set just before posting, such as refreshData's reset to 1, is the one
 * requested.
 */
package profile;

public final class ListRefreshTask implements Runnable {
    public final AnchorBanWordsFragment fragment;
    public final int kind;

    public ListRefreshTask(AnchorBanWordsFragment anchorBanWordsFragment, int kind) {
        this.kind = kind;
        this.fragment = anchorBanWordsFragment;
    }

    // kind 0 also stops the pull-to-refresh spinner after loading
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnchorBanWordsFragment giftFragment = this.fragment;
                giftFragment.loadPage(giftFragment.currPage);
                // loadPage only enqueues the request, so the spinner stops as soon as the request
                // is queued, not when its response arrives.
                giftFragment.refreshLayout.setRefreshing(false);
                return;
            default:
                AnchorBanWordsFragment fragment = this.fragment;
                fragment.loadPage(fragment.currPage);
                return;
        }
    }
}
