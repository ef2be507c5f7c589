package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class SearchViewShowStep implements Runnable {
    public final int kind;
    public final SearchViewAnimationHelper target;

    public SearchViewShowStep(SearchViewAnimationHelper helper, int kind) {
        this.kind = kind;
        target = helper;
    }

    @Override
    public final void run() {
        // Each case is SearchViewAnimationHelper's private posted show step (Material 1.11): it
        // takes the expand (0) or translate (other) animator set, adds the helper's own listener
        // before start so that it receives the start event, and starts it; the translate step
        // first moves the container down by its full height.
        switch (this.kind) {
            case 0: {
                showStep(this.target, "lambda$startShowAnimationExpand$0");
                return;
            }
            default: {
                showStep(this.target, "lambda$startShowAnimationTranslate$1");
                return;
            }
        }
    }

    private static void showStep(SearchViewAnimationHelper helper, String lambda) {
        try {
            java.lang.reflect.Method method = SearchViewAnimationHelper.class.getDeclaredMethod(lambda);
            method.setAccessible(true);
            method.invoke(helper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
