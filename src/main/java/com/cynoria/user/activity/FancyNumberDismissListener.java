/*
 * Resets the fancy-number screen when one of its popups is dismissed. Mode 0 clears isFlagI and
 * replays expandAnimation on the sort arrow; any other mode clears isFlagJ and does the same on
 * the filter arrow, so each flag and arrow return to the closed state.
 */
package com.cynoria.user.activity;

import android.widget.ImageView;
import android.widget.PopupWindow;

public final class FancyNumberDismissListener implements PopupWindow.OnDismissListener {
   public final int mode;

   public final FancyNumberActivity activity;

   public FancyNumberDismissListener(FancyNumberActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onDismiss() {
      switch (mode) {
         case 0:
            FancyNumberActivity fancyNumber = activity;
            fancyNumber.isFlagI = false;
            ((ImageView)fancyNumber.binding.sortArrow).startAnimation(fancyNumber.expandAnimation);
            break;
         default:
            fancyNumber = activity;
            fancyNumber.isFlagJ = false;
            ((ImageView)fancyNumber.binding.filterArrow).startAnimation(fancyNumber.expandAnimation);
      }
   }
}
