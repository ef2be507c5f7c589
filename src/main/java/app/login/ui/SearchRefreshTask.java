/*
 * Reruns the search for SearchActivity's current page; mode 0 also clears the refresh layout's
 * refreshing indicator.
 */
package app.login.ui;

import com.cynoria.main.activity.SearchActivity;

public final class SearchRefreshTask implements Runnable {

    public final int mode;
    public final SearchActivity activity;

    public SearchRefreshTask(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchActivity self = this.activity;
        switch (this.mode) {
            case 0: {
                // currentPage is read from the activity when the task runs, not when it is
                // created.
                self.searchUsers(self.currentPage);
                self.refreshLayout.setRefreshing(false);
                return;
            }
            default: {
                self.searchUsers(self.currentPage);
                return;
            }
        }
    }
}
