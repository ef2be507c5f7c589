package animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.map.MultiHolder;

import map.util.MapUtils;

import sheet.SheetAnimationController;

/**
 * One listener serves two uses, chosen by mode. In mode 0 it swaps two views' visibility. In mode
 * 1 it drives a SheetAnimationController. The Object fields hold different types in each mode.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object anchorView;
    public final Object contentView;
    public final boolean visible;

    public VisibilityAnimatorListener(boolean z, View view, View view2) {
        this.mode = 0;
        this.visible = z;
        this.anchorView = view;
        this.contentView = view2;
    }

    /**
     * Mode 1 keeps the controller in contentView and the holder in anchorView. The holder may be
     * null.
     */
    public VisibilityAnimatorListener(SheetAnimationController sheetAnimationController, boolean z, MultiHolder multiHolder) {
        this.mode = 1;
        this.contentView = sheetAnimationController;
        this.visible = z;
        this.anchorView = multiHolder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Hiding waits for the end, so the anchor stays on screen while the animation
                // runs. Alpha is reset to 1 before the content is shown again.
                if (!this.visible) {
                    ((View) this.anchorView).setVisibility(4);
                    View view = (View) this.contentView;
                    view.setAlpha(1.0f);
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                SheetAnimationController sheetAnimationController = (SheetAnimationController) this.contentView;
                // Reverts what onAnimationStart set: state goes from 2 back to 0 and the stored
                // animator is cleared.
                sheetAnimationController.state = 0;
                sheetAnimationController.runningAnimator = null;
                MultiHolder multiHolder = (MultiHolder) this.anchorView;
                // With a null holder the payload's onIdle is skipped.
                if (multiHolder != null) {
                    ((MapUtils) multiHolder.payload).onIdle();
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Showing happens at the start. This is the reverse of the end step: the anchor
                // becomes VISIBLE and the content becomes INVISIBLE at alpha 0.
                if (this.visible) {
                    ((View) this.anchorView).setVisibility(0);
                    View view = (View) this.contentView;
                    view.setAlpha(0.0f);
                    view.setVisibility(4);
                    return;
                }
                return;
            default:
                SheetAnimationController sheetAnimationController = (SheetAnimationController) this.contentView;
                sheetAnimationController.visibilityDispatcher.dispatch(0, this.visible);
                sheetAnimationController.state = 2;
                // The animator stays reachable from the controller until onAnimationEnd clears it.
                sheetAnimationController.runningAnimator = animator;
                return;
        }
    }
}
