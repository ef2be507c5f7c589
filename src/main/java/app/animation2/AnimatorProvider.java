/*
 * Supplies an Animator built for the given view; each implementation decides the animation.
 */
package app.animation2;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

public interface AnimatorProvider {
    @NonNull
    Animator createAnimator(@NonNull View view);
}
