/*
 * Reloads the prop-card list at the activity's current page when run; mode 0 also stops the
 * swipe-refresh spinner, while other modes only reload.
 */
package com.cynoria.user.activity;

public final class PropCardRefreshTask implements Runnable {
   public final int mode;

   public final PropCardActivity activity;

   public PropCardRefreshTask(PropCardActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            PropCardActivity propCard = activity;
            propCard.loadData(propCard.currentPage);
            propCard.swipeRefreshLayout.setRefreshing(false);
            break;
         default:
            propCard = activity;
            propCard.loadData(propCard.currentPage);
      }
   }
}
