/*
 * Reloads the fancy-number list at its current page when run. Unlike the other refresh tasks here,
 * mode 0 only reloads, and every other mode also stops the swipe-refresh spinner.
 */
package com.cynoria.user.activity;

public final class FancyNumberRefreshTask implements Runnable {
   public final int mode;

   public final FancyNumberActivity activity;

   public FancyNumberRefreshTask(FancyNumberActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            FancyNumberActivity fancyNumber = activity;
            fancyNumber.loadData(fancyNumber.currPage);
            break;
         default:
            fancyNumber = activity;
            fancyNumber.loadData(fancyNumber.currPage);
            fancyNumber.swipeRefreshLayout.setRefreshing(false);
      }
   }
}
