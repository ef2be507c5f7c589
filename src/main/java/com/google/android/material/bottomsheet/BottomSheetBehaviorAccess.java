package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Reaches BottomSheetBehavior's package-private background shape getter for
 * AnimatorUpdateDispatcher (kind 7), which animates the corner interpolation from outside this
 * package. Null while the sheet has no shape background.
 */
public final class BottomSheetBehaviorAccess {

    private BottomSheetBehaviorAccess() {
    }

    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }
}
