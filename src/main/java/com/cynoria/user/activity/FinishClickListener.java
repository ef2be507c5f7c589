/*
 * Closes the family-creation completion screen on click. Both modes finish the same activity, so
 * the mode value does not change the result.
 */
package com.cynoria.user.activity;

import android.app.Activity;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
   public final int mode;
   public final SubmitCreateFamilyInfoCompletedActivity activity;

   public FinishClickListener(SubmitCreateFamilyInfoCompletedActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int defaultFlag;
      Activity activity = this.activity;
      switch (this.mode) {
         case 0:
            defaultFlag = SubmitCreateFamilyInfoCompletedActivity.defaultFlag;
            // finish() ends this screen and returns the user to whatever activity is below it in
            // the back stack.
            activity.finish();
            break;
         default:
            defaultFlag = SubmitCreateFamilyInfoCompletedActivity.defaultFlag;
            activity.finish();
      }

   }
}
