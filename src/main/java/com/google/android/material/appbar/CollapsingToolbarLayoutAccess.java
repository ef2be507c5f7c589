package com.google.android.material.appbar;

/**
 * Reaches CollapsingToolbarLayout's package-private scrim alpha setter for
 * AnimatorUpdateDispatcher (kind 4), which runs the scrim fade from outside this package.
 */
public final class CollapsingToolbarLayoutAccess {

    private CollapsingToolbarLayoutAccess() {
    }

    public static void setScrimAlpha(CollapsingToolbarLayout layout, int alpha) {
        layout.setScrimAlpha(alpha);
    }
}
