/*
 * Runnable that calls loadMyMoments with the activity's currentPage; type 0, from the refresh
 * listener, also turns the refresh indicator off.
 */
package app.moments;

import com.cynoria.moments.activity.MyMomentActivity;

public final class MyMomentLoader implements Runnable {
    public final MyMomentActivity activity;
    public final int type;

    public MyMomentLoader(MyMomentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                activity.loadMyMoments(activity.currentPage);
                activity.refreshLayout.setRefreshing(false);
                break;

            // The scroll listener's type 1 lands here and only loads.
            default:
                activity.loadMyMoments(activity.currentPage);
                break;
        }
    }
}
