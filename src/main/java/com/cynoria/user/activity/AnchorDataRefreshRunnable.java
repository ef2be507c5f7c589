/*
 * Reloads the host activity's data for its current page when run; mode 0 also stops the
 * pull-to-refresh spinner, and any other mode leaves the spinner alone.
 */
package com.cynoria.user.activity;

public final class AnchorDataRefreshRunnable implements Runnable {
   public final int mode;
   public final AnchorDataActivity activity;

   public AnchorDataRefreshRunnable(AnchorDataActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            AnchorDataActivity activity = this.activity;
            activity.loadData(activity.currPage);
            // The spinner is cleared once loadData has been called, which ends the swipe gesture's
            // indicator.
            activity.refreshLayout.setRefreshing(false);
            break;
         default:
            activity = this.activity;
            activity.loadData(activity.currPage);
      }

   }
}
