package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches CollapsingToolbarLayout's package-private last window insets for MultiListener (kind 6),
 * which keeps them from outside this package.
 */
public final class CollapsingToolbarLayoutAccess {
    private CollapsingToolbarLayoutAccess() {
    }

    public static WindowInsetsCompat getLastInsets(CollapsingToolbarLayout layout) {
        return layout.lastInsets;
    }

    public static void setLastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat insets) {
        layout.lastInsets = insets;
    }
}
