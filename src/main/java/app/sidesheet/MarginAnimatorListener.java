/*
 * Animator update step that shrinks a side sheet's coplanar sibling margin from startMargin to
 * zero. On each frame it interpolates the margin from the animated fraction. It passes that margin
 * and the shared layout params to the sheet delegate's updateCoplanarSiblingAdjacentMargin through
 * reflection, then requests a layout of sheetView.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import app.support.SpUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior behavior;

    public final ViewGroup.MarginLayoutParams marginParams;

    public final int startMargin;

    public final View sheetView;

    public MarginAnimatorListener(SideSheetBehavior behavior,
                                  ViewGroup.MarginLayoutParams marginParams,
                                  int startMargin, View sheetView) {

        this.behavior = behavior;

        this.marginParams = marginParams;

        this.startMargin = startMargin;

        this.sheetView = sheetView;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The edge helper decides whether the left or the right margin is written.
        // Material keeps it as SideSheetBehavior's private sheetDelegate, whose
        // updateCoplanarSiblingAdjacentMargin writes the margin.
        Object edgeHelper = SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "sheetDelegate");

        // Example: startMargin 120 at fraction 0.25 gives 120 + round(0.25 * -120) = 90, and
        // fraction 1 gives 0.
        int currentMargin = AnimationUtils.lerp(
                startMargin, 0, animation.getAnimatedFraction());

        try {
            // getDeclaredMethod searches only the delegate's own class, not its superclasses. A
            // null delegate fails at getClass with a NullPointerException, and a failed lookup or
            // call is rethrown as IllegalStateException.
            java.lang.reflect.Method setOuterMargin = edgeHelper.getClass().getDeclaredMethod(
                    "updateCoplanarSiblingAdjacentMargin", ViewGroup.MarginLayoutParams.class, int.class);
            setOuterMargin.setAccessible(true);
            setOuterMargin.invoke(edgeHelper, marginParams, currentMargin);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        // The new margin only shows after a layout pass, so a layout is requested after every
        // write.
        sheetView.requestLayout();

    }

}
