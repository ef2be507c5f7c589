package app.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * Drives settling one animation frame at a time, for a side sheet (kind 0) or a bottom sheet (kind
 * 1). Each cast of owner relies on the constructor that set kind.
 */
public final class SheetSettleScheduler {

    public final Runnable settleRunnable;

    public final CoordinatorLayout.Behavior owner;

    public final int kind;

    public int targetState;

    /**
     * Prevents posting the runnable twice. Calls made while a post is pending only replace
     * targetState, which the pending run then uses.
     */
    public boolean postPending;

    public SheetSettleScheduler(SideSheetBehavior sideSheetBehavior) {
        kind = 0;

        owner = sideSheetBehavior;
        settleRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared first, so a scheduleSettle call made after this frame can post again.
                // Self-reposts below do not set the flag.
                SheetSettleScheduler.this.postPending = false;
                View layout = ((SideSheetBehavior) owner).p.get();
                if (layout != null) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) owner;

                    if (sideSheetBehavior.getViewDragHelper() != null) {
                        ViewDragHelper dragHelper = sideSheetBehavior.getViewDragHelper();

                        // continueSettling returns true while motion remains, so the runnable
                        // reposts each frame. The final state is applied only once motion stops.
                        if (dragHelper.continueSettling(true)) {

                            ViewCompat.postOnAnimation(layout, settleRunnable);

                            return;
                        }
                    }

                    // A hidden target goes through c(); every other state goes through
                    // f(targetState).
                    if (targetState == SideSheetBehavior.STATE_HIDDEN) {
                        sideSheetBehavior.c();
                    } else {
                        sideSheetBehavior.f(targetState);
                    }

                } else {
                    // With the view gone, both targetState and h are forced to hidden.
                    targetState = SideSheetBehavior.STATE_HIDDEN;
                    ((SideSheetBehavior) owner).h = SideSheetBehavior.STATE_HIDDEN;
                }
            }
        };
    }

    public SheetSettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        kind = 1;

        owner = bottomSheetBehavior;
        settleRunnable = new Runnable() {
            @Override
            public void run() {
                SheetSettleScheduler.this.postPending = false;

                View view = ((BottomSheetBehavior) owner).V.get();

                if (view != null) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner;

                    if (bottomSheetBehavior.getViewDragHelper() != null
                            && bottomSheetBehavior.getViewDragHelper().continueSettling(true)) {

                        ViewCompat.postOnAnimation(view, settleRunnable);
                        return;
                    }

                    if (targetState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.c();
                    } else {
                        bottomSheetBehavior.f(targetState);
                    }

                }  else {
                    targetState = BottomSheetBehavior.STATE_HIDDEN;
                    ((BottomSheetBehavior) owner).h = BottomSheetBehavior.STATE_HIDDEN;
                }
            }
        };
    }

    /**
     * Does nothing when the view reference is null or cleared.
     */
    public void scheduleSettle(int targetState) {
        Reference view;

        switch (kind) {

            case 0:
                view = ((SideSheetBehavior) owner).p;
                if (view == null || view.get() == null) {
                    return;
                }
                // Stored even when a post is already pending, so the latest target wins.
                this.targetState = targetState;

                if (!postPending) {
                    ViewCompat.postOnAnimation(
                            ((SideSheetBehavior) owner).p.get(), settleRunnable);
                    postPending = true;
                }
                return;
            default:
                view = ((BottomSheetBehavior) owner).V;
                if(view == null || view.get() == null) return;
                this.targetState = targetState;

                if(!postPending) {

                    ViewCompat.postOnAnimation(((BottomSheetBehavior) owner).V.get(), settleRunnable);
                    postPending = true;
                }
                return;
        }

    }

}
