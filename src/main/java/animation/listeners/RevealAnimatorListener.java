/*
 * Adjusts a CircularRevealWidget around a reveal animation, with mode choosing what happens. In
 * mode 0, at the end of the animation, the reveal radius is widened to Float.MAX_VALUE so nothing
 * stays clipped. In mode 1 the reveal cache is built at the start and destroyed at the end. Any
 * mode other than 0 destroys the cache at the end, and any mode other than 1 does nothing extra at
 * the start.
 */
package animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CircularRevealWidget revealView;

    public RevealAnimatorListener(CircularRevealWidget circularRevealWidget, int mode) {
        this.mode = mode;
        this.revealView = circularRevealWidget;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                CircularRevealWidget circularRevealWidget = this.revealView;
                CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                // The edited info is written back through setRevealInfo so the widget applies the
                // new radius.
                circularRevealWidget.setRevealInfo(revealInfo);
                return;
            default:
                this.revealView.destroyCircularRevealCache();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                this.revealView.buildCircularRevealCache();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
