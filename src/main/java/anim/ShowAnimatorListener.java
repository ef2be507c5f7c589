package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cynoria.live.widget.LeftGiftsItemLayout;

/**
 * End listener of a view's show animation. kind 4, and the default: the slide-in of a side gift
 * banner (LeftGiftsItemLayout.showWithAnimation). onAnimationEnd also runs when the slide is
 * cancelled, so the banner is left at its shown place and fully opaque either way.
 */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public ShowAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 4:
            default:
                LeftGiftsItemLayout layout = (LeftGiftsItemLayout) this.target;
                layout.setTranslationX(0.0f);
                layout.setAlpha(1.0f);
                return;
        }
    }
}
