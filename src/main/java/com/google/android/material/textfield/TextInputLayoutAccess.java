package com.google.android.material.textfield;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Reaches TextInputLayout's package-private hint helper for AnimatorUpdateDispatcher (kind 1),
 * which animates the hint's expansion fraction from outside this package.
 */
public final class TextInputLayoutAccess {

    private TextInputLayoutAccess() {
    }

    public static CollapsingTextHelper collapsingTextHelper(TextInputLayout layout) {
        return layout.collapsingTextHelper;
    }
}
