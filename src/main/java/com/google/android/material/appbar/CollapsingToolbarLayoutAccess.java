package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches CollapsingToolbarLayout's package-private scrim alpha setter for
 * AnimatorUpdateDispatcher (kind 4), which runs the scrim fade from outside this package, and its
 * last window insets for MultiListener (kind 6), which keeps them from outside this package.
 */
public final class CollapsingToolbarLayoutAccess {

    private CollapsingToolbarLayoutAccess() {
    }

    public static void setScrimAlpha(CollapsingToolbarLayout layout, int alpha) {
        layout.setScrimAlpha(alpha);
    }

    public static WindowInsetsCompat getLastInsets(CollapsingToolbarLayout layout) {
        return layout.lastInsets;
    }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) {
        layout.lastInsets = insets;
    }
}
