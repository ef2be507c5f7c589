package animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.map.MultiHolder;
import app.sidesheet.SheetSettleScheduler;

import map.util.MapUtils;

import com.google.android.material.internal.VisibilityAwareImageButton;

/**
 * One listener serves two uses, chosen by mode. In mode 0 it swaps two views' visibility. In mode
 * 1 it drives a SheetAnimationController. The Object fields hold different types in each mode.
 * The controller is Material's FloatingActionButtonImpl (package-private): its show animation's
 * listener, whose animState, currentAnimator and view it reaches by their names there.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object anchorView;
    public final Object contentView;
    public final boolean visible;

    public VisibilityAnimatorListener(boolean visible, View view, View contentView) {
        this.mode = 0;
        this.visible = visible;
        this.anchorView = view;
        this.contentView = contentView;
    }

    /**
     * Mode 1 keeps the controller in contentView and the holder in anchorView. The holder may be
     * null.
     */
    public VisibilityAnimatorListener(Object sheetAnimationController, boolean visible, MultiHolder multiHolder) {
        this.mode = 1;
        this.contentView = sheetAnimationController;
        this.visible = visible;
        this.anchorView = multiHolder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Hiding waits for the end, so the anchor stays on screen while the animation
                // runs. Alpha is reset to 1 before the content is shown again.
                if (!this.visible) {
                    ((View) this.anchorView).setVisibility(View.INVISIBLE);
                    View view = (View) this.contentView;
                    view.setAlpha(1.0f);
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                Object sheetAnimationController = this.contentView;
                // Reverts what onAnimationStart set: state goes from 2 back to 0 and the stored
                // animator is cleared.
                controllerField(sheetAnimationController, "animState", 0);
                controllerField(sheetAnimationController, "currentAnimator", (Object) null);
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
                    ((View) this.anchorView).setVisibility(View.VISIBLE);
                    View view = (View) this.contentView;
                    view.setAlpha(0.0f);
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            default:
                Object sheetAnimationController = this.contentView;
                ((VisibilityAwareImageButton) controllerField(sheetAnimationController, "view")).internalSetVisibility(0, this.visible);
                controllerField(sheetAnimationController, "animState", 2);
                // The animator stays reachable from the controller until onAnimationEnd clears it.
                controllerField(sheetAnimationController, "currentAnimator", animator);
                return;
        }
    }

    /** Reads the controller's field, or sets it when a value is given. */
    private static Object controllerField(Object controller, String name, Object... value) {
        // Declared by FloatingActionButtonImpl, above its platform subclass.
        Class<?> type = controller.getClass();
        while (type.getSuperclass() != Object.class) {
            type = type.getSuperclass();
        }
        return SheetSettleScheduler.material(controller, type, name, value);
    }
}
