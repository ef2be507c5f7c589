/*
 * Reloads the anchor black-name list at its current page when run; mode 0 also turns off the
 * refresh layout's spinner, while any other mode only reloads and leaves the layout as it is.
 */
package com.cynoria.user.activity;

public final class AnchorBlackNameListRefreshTask implements Runnable {
   public final int mode;

   public final AnchorBlackNameListActivity activity;

   public AnchorBlackNameListRefreshTask(AnchorBlackNameListActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // loadPage reads currPage when the task runs, not when it is built, so the page set just
      // before the run is the one loaded.
      switch (mode) {
         case 0:
            AnchorBlackNameListActivity blackList = activity;
            blackList.loadPage(blackList.currPage);
            blackList.refreshLayout.setRefreshing(false);
            break;
         default:
            blackList = activity;
            blackList.loadPage(blackList.currPage);
      }
   }
}
