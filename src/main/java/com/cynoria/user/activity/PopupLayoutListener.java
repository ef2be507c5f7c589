package com.cynoria.user.activity;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import app.ui.binding2.SortDialogBinding;
import com.cynoria.common.BaseActivity;

/**
 * Builds the sort popup during a global layout pass. mode 0 expects a FancyNumberActivity and any
 * other mode a MountActivity; a mismatch fails the cast.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final BaseActivity activity;
    public final int windowHeight;
    public final int topOffset;
    public final int bottomOffset;

    public PopupLayoutListener(BaseActivity baseActivity, int i, int i2, int i3, int i4) {
        this.mode = i4;
        this.activity = baseActivity;
        this.windowHeight = i;
        this.topOffset = i2;
        this.bottomOffset = i3;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.bottomOffset;
        int i2 = this.topOffset;
        int i3 = this.windowHeight;
        BaseActivity dialog = this.activity;
        switch (this.mode) {
            case 0:
                int i4 = FancyNumberActivity.DEFAULT_STATE;
                FancyNumberActivity activity = (FancyNumberActivity) dialog;
                if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
                    return;
                }
                activity.sortBinding = SortDialogBinding.inflate(activity.getLayoutInflater());
                // Width -1 is MATCH_PARENT, and true makes the popup focusable. Height is
                // windowHeight - topOffset - bottomOffset - 20. Example: 2000 - 300 - 150 - 20 =
                // 1530.
                activity.sortPopup = new PopupWindow(activity.sortBinding.rootLayout, -1, (i3 - i2) - i - 20, true);
                // Every call while no popup is showing replaces both the binding and the popup with
                // new instances, so the listeners below are attached to the new views each time.
                activity.sortPopup.setOutsideTouchable(true);
                activity.sortPopup.setOnDismissListener(new FancyNumberDismissListener(activity, 0));
                activity.sortBinding.coverView.setOnClickListener(new FancyNumberClickListener(activity, 5));
                activity.sortBinding.recommendedText.setOnClickListener(new FancyNumberClickListener(activity, 6));
                activity.sortBinding.ascendingText.setOnClickListener(new FancyNumberClickListener(activity, 7));
                activity.sortBinding.descendingText.setOnClickListener(new FancyNumberClickListener(activity, 9));
                // Applied after the click listeners are set, so the new popup starts out showing
                // the current sort choice.
                activity.updateSortStyles();
                return;
            default:
                int i5 = MountActivity.defaultValue;
                MountActivity activity2 = (MountActivity) dialog;
                if (activity2.sortPopup != null && activity2.sortPopup.isShowing()) {
                    return;
                }
                activity2.sortPopupBinding = SortDialogBinding.inflate(activity2.getLayoutInflater());
                activity2.sortPopup = new PopupWindow(activity2.sortPopupBinding.rootLayout, -1, (i3 - i2) - i - 20, true);
                activity2.sortPopup.setOutsideTouchable(true);
                activity2.sortPopup.setOnDismissListener(new PopupDismissListener(0, activity2));
                activity2.sortPopupBinding.coverView.setOnClickListener(new MountClickListener(activity2, 1));
                activity2.sortPopupBinding.recommendedText.setOnClickListener(new MountClickListener(activity2, 2));
                activity2.sortPopupBinding.ascendingText.setOnClickListener(new MountClickListener(activity2, 3));
                activity2.sortPopupBinding.descendingText.setOnClickListener(new MountClickListener(activity2, 4));
                activity2.updateSortButtons();
                return;
        }
    }
}
