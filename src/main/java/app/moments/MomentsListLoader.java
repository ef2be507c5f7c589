/*
 * Runnable that calls loadMomentsList with the activity's currentPage; type 0, posted by the
 * swipe-refresh listener, also turns off the refresh indicator.
 */
package app.moments;

import com.cynoria.moments.activity.MomentsListActivity;

public final class MomentsListLoader implements Runnable {
    public final MomentsListActivity activity;
    public final int type;

    public MomentsListLoader(MomentsListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                activity.loadMomentsList(activity.currentPage);
                activity.refreshLayout.setRefreshing(false);
                break;

            // Other types, posted by the scroll listener, only load.
            default:
                activity.loadMomentsList(activity.currentPage);
                break;
        }
    }
}
