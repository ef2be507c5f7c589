/*
 * Builds a sort popup for FancyNumberActivity (mode 0) or MountActivity (any other mode) on a
 * global layout pass. A pass that finds no popup showing inflates a fresh SortDialogBinding and
 * wraps it in a focusable, outside-touchable PopupWindow sized from the three stored measurements.
 * It then wires the dismiss listener and the four option click listeners, and asks the activity to
 * restyle its sort options. No show call is made here.
 */
package com.cynoria.user.activity;

import android.view.ViewTreeObserver;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ui.binding2.SortDialogBinding;
import com.cynoria.common.BaseActivity;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * These measurements are fixed at construction. Every layout pass reuses them, so later size
     * changes are not picked up.
     */
    public final int windowHeight;
    public final int topOffset;
    public final int bottomOffset;

    public PopupLayoutListener(BaseActivity baseActivity, int windowHeight, int topOffset, int bottomOffset, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.windowHeight = windowHeight;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final void onGlobalLayout() {
        int bottomOffset = this.bottomOffset;
        int topOffset = this.topOffset;
        int windowHeight = this.windowHeight;
        BaseActivity baseActivity = this.activity;
        // The activity is cast per mode: mode 0 requires a FancyNumberActivity and any other mode
        // a MountActivity.
        switch (this.mode) {
            case 0:
                int defaultState = FancyNumberActivity.DEFAULT_STATE;
                FancyNumberActivity activity = (FancyNumberActivity) baseActivity;
                // A popup that is already on screen is kept, so a layout pass it triggers does not
                // rebuild it.
                if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
                    return;
                }
                activity.sortBinding = SortDialogBinding.inflate(activity.getLayoutInflater());
                // True makes the popup focusable. Height is
                // windowHeight - topOffset - bottomOffset - 20. Example: 2000 - 300 - 150 - 20 =
                // 1530.
                activity.sortPopup = new PopupWindow(activity.sortBinding.rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, (windowHeight - topOffset) - bottomOffset - 20, true);
                // Every call while no popup is showing replaces both the binding and the popup with
                // new instances, so the listeners below are attached to the new views each time.
                activity.sortPopup.setOutsideTouchable(true);
                activity.sortPopup.setOnDismissListener(new FancyNumberDismissListener(activity, 0));
                // FancyNumberClickListener receives 5, 6, 7 and 9 for the cover, recommended,
                // ascending and descending views.
                activity.sortBinding.coverView.setOnClickListener(new FancyNumberClickListener(activity, 5));
                activity.sortBinding.recommendedText.setOnClickListener(new FancyNumberClickListener(activity, 6));
                activity.sortBinding.ascendingText.setOnClickListener(new FancyNumberClickListener(activity, 7));
                activity.sortBinding.descendingText.setOnClickListener(new FancyNumberClickListener(activity, 9));
                // This runs after the new binding is in place, so the styles land on the views
                // just inflated.
                activity.updateSortStyles();
                return;
            default:
                int defaultValue = MountActivity.defaultValue;
                MountActivity mountActivity = (MountActivity) baseActivity;
                if (mountActivity.sortPopup != null && mountActivity.sortPopup.isShowing()) {
                    return;
                }
                mountActivity.sortPopupBinding = SortDialogBinding.inflate(mountActivity.getLayoutInflater());
                // The height formula is the same as in mode 0: windowHeight - topOffset -
                // bottomOffset - 20. Offsets summing above windowHeight - 20 produce a negative
                // height.
                mountActivity.sortPopup = new PopupWindow(mountActivity.sortPopupBinding.rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, (windowHeight - topOffset) - bottomOffset - 20, true);
                mountActivity.sortPopup.setOutsideTouchable(true);
                mountActivity.sortPopup.setOnDismissListener(new PopupDismissListener(0, mountActivity));
                // MountClickListener receives 1 to 4 for the same four views in the same order.
                mountActivity.sortPopupBinding.coverView.setOnClickListener(new MountClickListener(mountActivity, 1));
                mountActivity.sortPopupBinding.recommendedText.setOnClickListener(new MountClickListener(mountActivity, 2));
                mountActivity.sortPopupBinding.ascendingText.setOnClickListener(new MountClickListener(mountActivity, 3));
                mountActivity.sortPopupBinding.descendingText.setOnClickListener(new MountClickListener(mountActivity, 4));
                // This restyles the buttons of the newly inflated binding.
                mountActivity.updateSortButtons();
                return;
        }
    }
}
