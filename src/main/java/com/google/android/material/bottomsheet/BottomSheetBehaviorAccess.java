package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Reaches BottomSheetBehavior's package-private background shape getter for
 * AnimatorUpdateDispatcher (kind 7), which animates the corner interpolation from outside this
 * package (null while the sheet has no shape background), and its state setter for the settle
 * task (BackgroundTask 27).
 */
public final class BottomSheetBehaviorAccess {

    private BottomSheetBehaviorAccess() {
    }

    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }

    /** The sheet's drag helper, null before the sheet is laid out. */
    public static androidx.customview.widget.ViewDragHelper getViewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    /** Moves the sheet to the state without animating (the settle task's last step). */
    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
