package app.notification;

import com.cynoria.message.activity.NotificationActivity;

/**
 * Loads NotificationActivity's current page. Mode 0 (pull-to-refresh / first load) also stops the
 * refresh spinner; other modes (load more) leave it alone.
 */
public final class NotificationRefreshTask implements Runnable {
    public final NotificationActivity activity;
    public final int mode;

    public NotificationRefreshTask(NotificationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        NotificationActivity self = this.activity;
        switch (this.mode) {
            case 0: {
                self.loadMore(self.currPage);
                self.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            default: {
                self.loadMore(self.currPage);
                return;
            }
        }
    }
}
