/*
 * Deferred step posted by MomentsTabFragment.refresh: action 0 retries refresh, and any other
 * action loads the current page and stops the pull-to-refresh spinner.
 */
package app.moments.ui;

public final class TabRunnable implements Runnable {
    public final int action;
    public final MomentsTabFragment fragment;
    
    public TabRunnable(MomentsTabFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        switch (this.action) {
            case 0:
                fragment.refresh();
                break;  
            default:
                fragment.loadPage(fragment.page);
                fragment.swipeRefresh.setRefreshing(false);
                break;
        }
    }
}
