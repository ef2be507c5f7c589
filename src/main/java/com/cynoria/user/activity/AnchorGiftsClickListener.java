/*
 * Serves several buttons of the gift screen with one class, each instance fixed to a mode at
 * construction. Mode 0 and any unknown mode refresh the data, and modes 1 to 4 select the tab with
 * the same number.
 */
package com.cynoria.user.activity;

import android.view.View;

public final class AnchorGiftsClickListener implements View.OnClickListener {
    /**
     * Fixed by the creator of the listener; it picks the branch in onClick and never changes.
     */
    public final int mode;
    public final AnchorGiftsActivity activity;

    public AnchorGiftsClickListener(AnchorGiftsActivity anchorGiftsActivity, int mode) {
        this.mode = mode;
        this.activity = anchorGiftsActivity;
    }

    @Override
    public final void onClick(View view) {
        AnchorGiftsActivity anchorGiftsActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = AnchorGiftsActivity.DEFAULT_VALUE;
                anchorGiftsActivity.refreshData();
                return;
            case 1:
                int i2 = AnchorGiftsActivity.DEFAULT_VALUE;
                // The mode number is passed straight through as the tab index, so a listener built
                // with mode 3 selects tab 3.
                anchorGiftsActivity.updateTabSelection(1);
                return;
            case 2:
                int i3 = AnchorGiftsActivity.DEFAULT_VALUE;
                anchorGiftsActivity.updateTabSelection(2);
                return;
            case 3:
                int i4 = AnchorGiftsActivity.DEFAULT_VALUE;
                anchorGiftsActivity.updateTabSelection(3);
                return;
            case 4:
                int i5 = AnchorGiftsActivity.DEFAULT_VALUE;
                anchorGiftsActivity.updateTabSelection(4);
                return;
            // A mode outside 0 to 4 falls back to the same refresh as mode 0 instead of failing.
            default:
                int i6 = AnchorGiftsActivity.DEFAULT_VALUE;
                anchorGiftsActivity.refreshData();
                return;
        }
    }
}
