package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import image.GlideHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {

    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onViewPositionChanged(
            @NonNull View changedView, int left, int top, int dx, int dy) {

        // If q is unset or its referent is gone, the margin update is skipped, but the callbacks
        // below still run.
        if (behavior.q != null) {
            View marginView = behavior.q.get();
            if (marginView != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        marginView.getLayoutParams();
                if (layoutParams != null) {
                    behavior.a.updateLayoutMargins(
                            layoutParams,
                            changedView.getLeft(),
                            changedView.getRight());

                    // Reassigning the params makes the view lay out again with the edited margins.
                    marginView.setLayoutParams(layoutParams);

                }

            }

        }

        if (!behavior.v.isEmpty()) {
            behavior.a.computeSlideFraction(left);
            // Any registered callback ends in an error here
            Iterator iterator = behavior.v.iterator();
            if (iterator.hasNext()) {
                throw GlideHelper.castError(iterator);
            }
        }

    }

    @Override
    public void onViewDragStateChanged(int state) {

        if (state == ViewDragHelper.STATE_DRAGGING) {

            if (behavior.g) {
                behavior.f(SideSheetBehavior.STATE_DRAGGING);
            }

        }

    }

    /**
     * Order matters here. A fling toward the sheet wins first, then the projected threshold check.
     * Slow or mostly vertical releases snap to the nearer end, and anything else hides.
     */
    @Override
    public void onViewReleased(@NonNull View releasedChild, float xVelocity, float yVelocity) {

        int targetState;

        if (behavior.a.isFlingToward(xVelocity)) {

            targetState = SideSheetBehavior.STATE_EXPANDED;

        } else if (behavior.a.isDraggedPastThreshold(releasedChild, xVelocity)) {

            if (behavior.a.isFlingFast(xVelocity, yVelocity)
                    || behavior.a.isPastHalfway(releasedChild)) {

                targetState = SideSheetBehavior.STATE_HIDDEN;

            } else {

                targetState = SideSheetBehavior.STATE_EXPANDED;

            }

        } else if (xVelocity == 0.f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {

            int currentLeft = releasedChild.getLeft();
            // Equal distances resolve to hidden because the comparison uses >=.
            if (Math.abs(currentLeft - behavior.a.getMaxOffset())
                    >= Math.abs(currentLeft - behavior.a.getMinOffset())) {
                targetState = SideSheetBehavior.STATE_HIDDEN;
            } else {
                targetState = SideSheetBehavior.STATE_EXPANDED;
            }

        } else {

            targetState = SideSheetBehavior.STATE_HIDDEN;

        }

        behavior.h(releasedChild, targetState, true);
    }

    /**
     * Refuses capture while a drag is already in progress. Only the view held by p can be grabbed.
     */
    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {

        if (behavior.h == SideSheetBehavior.STATE_DRAGGING) {
            return false;
        }

        return behavior.p != null && behavior.p.get() == child;

    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {

        // Keeps the horizontal position between the hidden offset and the sheet offset.
        return MathUtils.clamp(left, behavior.a.getHiddenOffset(), behavior.a.getSheetOffset());

    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {

        // Returning the current top pins the sheet vertically.
        return child.getTop();

    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        return behavior.l + behavior.o;
    }

}
