/*
 * When the animation it listens to ends, fades the view to fully transparent over 200 ms, then
 * hands container, view and timing to a DeferredAction of kind 7.
 */
package app.gift.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class FadeOutListener extends AnimatorListenerAdapter {

    public final View view;
    public final ViewGroup container;
    public final TimingParams timing;

    public FadeOutListener(View view, ViewGroup container, TimingParams timing) {
        this.view = view;
        this.container = container;
        this.timing = timing;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The fade begins only after the first animation finishes, and the end action runs only
        // when this 200 ms fade completes.
        view.animate()
                .alpha(0.0f)
                .setDuration(200L)
                .withEndAction(new androidx.room.DeferredAction(container, view, timing, 7))
                .start();
    }
}
