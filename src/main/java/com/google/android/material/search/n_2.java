package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class n_2 implements Runnable {
    public final int a;
    public final q_2 b;

    public n_2(q_2 q2, int i) {
        this.a = i;
        b = q2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            // Each listener is added before start so that it receives the start event.
            case 0: {
                q_2 q2 = this.b;
                AnimatorSet animatorSet = q2.d(true);
                animatorSet.addListener(new o_2(q2, 0));
                animatorSet.start();
                return;
            }
            default: {
                q_2 q2 = this.b;
                View container = (ClippableRoundedCornerLayout) q2.g;
                // The container is moved down by its full height first, so the animation begins
                // from fully below its resting place.
                container.setTranslationY((float) container.getHeight());
                AnimatorSet animatorSet = q2.h(true);
                animatorSet.addListener(new o_2(q2, 2));
                animatorSet.start();
                return;
            }
        }
    }
}
