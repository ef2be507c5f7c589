/*
 * Posted to the UI thread to start a moments load for the fragment's current page, with action 0
 * from first setup and pull-to-refresh and 1 from the scroll listener. Any value other than 0 only
 * loads.
 */
package app.home;

public final class RefreshRunnable implements Runnable {

    public final int action;
    public final UserHomeMomentFragment fragment;

    public RefreshRunnable(UserHomeMomentFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Action 0 also stops the pull-to-refresh spinner after requesting the page.
    @Override
    public final void run() {
        switch (action) {
            case 0:
                {
                    UserHomeMomentFragment fragment = this.fragment;
                    fragment.loadMoments(fragment.currentPage);
                    // This runs right after the request is enqueued, so the spinner stops before
                    // the response arrives.
                    fragment.refreshLayout.setRefreshing(false);
                    return;
                }
            default:
                {
                    UserHomeMomentFragment fragment = this.fragment;
                    fragment.loadMoments(fragment.currentPage);
                    return;
                }
        }
    }
}
