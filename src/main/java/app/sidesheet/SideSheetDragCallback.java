/*
 * ViewDragHelper callback for a SideSheetBehavior's sheet view. The helper may capture only the
 * behavior's own view, and only when the sheet is not already dragging. Drags stay horizontal,
 * within the sheet delegate's min and max positions. As the view moves, the callback updates the
 * coplanar sibling's margins and tells slide listeners. On release it chooses STATE_EXPANDED or
 * STATE_HIDDEN and passes that to the behavior's startSettling. Non-public Material members are
 * reached through SheetSettleScheduler.material, and sheet-delegate methods through delegate.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetCallback;

import java.util.Iterator;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {

    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onViewPositionChanged(
            @NonNull View changedView, int left, int top, int dx, int dy) {

        if (behavior.getCoplanarSiblingView() != null) {
            View marginView = behavior.getCoplanarSiblingView();
            if (marginView != null) {
                // The delegate updates these params from the sheet view's current left and right
                // edges, and setLayoutParams applies them. A sibling whose layout params are not
                // MarginLayoutParams fails this cast with a ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                        marginView.getLayoutParams();
                if (layoutParams != null) {
                    delegate("updateCoplanarSiblingLayoutParams(android.view.ViewGroup$MarginLayoutParams,int,int)",
                            layoutParams,
                            changedView.getLeft(),
                            changedView.getRight());

                    marginView.setLayoutParams(layoutParams);

                }

            }

        }

        // v is Material's private callbacks set, read by name.
        if (!((java.util.Set<?>) SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "callbacks")).isEmpty()) {
            // The offset is computed only when at least one callback is registered.
            float slideOffset = (Float) delegate("calculateSlideOffset(int)", left);
            // Every registered callback is told the new slide offset
            Iterator iterator = ((java.util.Set<?>) SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "callbacks")).iterator();
            while (iterator.hasNext()) {
                ((SideSheetCallback) iterator.next()).onSlide(changedView, slideOffset);
            }
        }

    }

    @Override
    public void onViewDragStateChanged(int state) {

        // Drag states other than STATE_DRAGGING leave the behavior's state unchanged here.
        if (state == ViewDragHelper.STATE_DRAGGING) {

            // A sheet that is not draggable keeps its current state even while the helper reports
            // dragging.
            if (behavior.isDraggable()) {
                // f is Material's package-private setStateInternal(int).
                SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "setStateInternal(int)", SideSheetBehavior.STATE_DRAGGING);
            }

        }

    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xVelocity, float yVelocity) {

        int targetState;

        // The branches are tried in order. An outward expansion wins. A hide-worthy release hides
        // only if the swipe is significant or the sheet ends near its inner edge, and expands
        // otherwise. A release with no horizontal speed, or with mostly vertical motion, goes to
        // the nearer offset. Any other horizontal fling hides.
        if ((Boolean) delegate("isExpandingOutwards(float)", xVelocity)) {

            targetState = SideSheetBehavior.STATE_EXPANDED;

        } else if ((Boolean) delegate("shouldHide(android.view.View,float)", releasedChild, xVelocity)) {

            if ((Boolean) delegate("isSwipeSignificant(float,float)", xVelocity, yVelocity)
                    || (Boolean) delegate("isReleasedCloseToInnerEdge(android.view.View)", releasedChild)) {

                targetState = SideSheetBehavior.STATE_HIDDEN;

            } else {

                targetState = SideSheetBehavior.STATE_EXPANDED;

            }

        } else if (xVelocity == 0.f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {

            // Example: left 300, expanded offset 200 and hidden offset 500 give distances 100 and
            // 200, so the result is STATE_EXPANDED. A tie goes to STATE_HIDDEN because the test is
            // >=.
            int currentLeft = releasedChild.getLeft();
            if (Math.abs(currentLeft - behavior.getExpandedOffset())
                    >= Math.abs(currentLeft - (Integer) delegate("getHiddenOffset()"))) {
                targetState = SideSheetBehavior.STATE_HIDDEN;
            } else {
                targetState = SideSheetBehavior.STATE_EXPANDED;
            }

        } else {

            targetState = SideSheetBehavior.STATE_HIDDEN;

        }

        // h(View, int, boolean) is Material's private startSettling.
        SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "startSettling(android.view.View,int,boolean)", releasedChild, targetState, true);
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {

        // No new capture is allowed while already in STATE_DRAGGING. Otherwise capture succeeds
        // only for the exact view held in viewRef, and a null reference gives false.
        if (behavior.getState() == SideSheetBehavior.STATE_DRAGGING) {
            return false;
        }

        // p is Material's private viewRef, read by name.
        return SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "viewRef") != null
                && ((java.lang.ref.Reference<?>) SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "viewRef")).get() == child;

    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {

        // Example: with min 100 and max 400, a requested left of 450 is held at 400, and -20 is
        // held at 100.
        return MathUtils.clamp(left, (Integer) delegate("getMinViewPositionHorizontal()"),
                (Integer) delegate("getMaxViewPositionHorizontal()"));

    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {

        // Returning the current top pins the view vertically.
        return child.getTop();

    }

    /**
     * Example: childWidth 300 plus innerMargin 16 gives a drag range of 316 px.
     */
    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        // l and o are Material's private childWidth and innerMargin, read by name.
        return (Integer) SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "childWidth")
                + (Integer) SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "innerMargin");
    }

    /**
     * a is Material's private sheetDelegate (a SheetDelegate); calls its package-private method by
     * its real name on the delegate's own class, which declares them all.
     */
    private Object delegate(String method, Object... values) {
        // The delegate is re-read on every call, and its method is looked up on its runtime class.
        // A null delegate fails at getClass with a NullPointerException.
        Object sheetDelegate = SheetSettleScheduler.material(behavior, SideSheetBehavior.class, "sheetDelegate");
        return SheetSettleScheduler.material(sheetDelegate, sheetDelegate.getClass(), method, values);
    }

}
