/*
 * Pairs a floating action button, kept as a plain View, with a mutable animating flag and integer
 * state, initially false and 0.
 */
package app.fab;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationState {

    @NonNull
    public final View fab;

    public boolean animating = false;

    public int animationState = 0;

    public FabAnimationState(@NonNull FloatingActionButton fab) {
        this.fab = fab;
    }
}
