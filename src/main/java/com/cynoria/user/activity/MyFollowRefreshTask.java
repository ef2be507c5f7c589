/*
 * Reloads the followed list at the activity's current page when run; mode 0 also ends the
 * swipe-refresh spinner, while other modes leave it untouched.
 */
package com.cynoria.user.activity;

public final class MyFollowRefreshTask implements Runnable {
   public final int mode;

   public final MyFollowActivity activity;

   public MyFollowRefreshTask(MyFollowActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            MyFollowActivity follow = activity;
            // currentPage is read at run time, so a value rolled back by a failed page load is the
            // one requested again.
            follow.loadFollows(follow.currentPage);
            follow.swipeRefreshLayout.setRefreshing(false);
            break;
         default:
            follow = activity;
            follow.loadFollows(follow.currentPage);
      }
   }
}
