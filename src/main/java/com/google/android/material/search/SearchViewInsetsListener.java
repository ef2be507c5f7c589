/*
 * Handles window insets for a SearchView through two callbacks. The relative-padding callback pads
 * the toolbar horizontally by the system insets, keeping its initial top and bottom padding. The
 * plain callback sizes the status-bar spacer to the top inset through private SearchView members.
 * Both return the insets they were given.
 */
package com.google.android.material.search;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    /**
     * Both callbacks act on this view, whichever view the insets were dispatched to.
     */
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        View mHead = this.searchView.toolbar;
        // Direction is read from the toolbar, so start and end follow its layout direction.
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(mHead);
        // start/end padding swap sides in right-to-left layouts
        int paddingLeft = initialPadding.start;
        // With start 16 and end 8 in a right-to-left layout, the left padding becomes 8 plus the
        // left inset and the right padding becomes 16 plus the right inset.
        if (isLayoutRtl) {
            paddingLeft = initialPadding.end;
        }

        int paddingRight = initialPadding.end;
        if (isLayoutRtl) {
            paddingRight = initialPadding.start;
        }

        mHead.setPadding(paddingLeft + insets.getSystemWindowInsetLeft(), initialPadding.top, paddingRight + insets.getSystemWindowInsetRight(), initialPadding.bottom);
        // The insets are returned unconsumed.
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The insets go to SearchView's status-bar spacer inset listener and are returned
        // unchanged: its private setUpStatusBarSpacer,
        // statusBarSpacerEnabledOverride and setStatusBarSpacerEnabledInternal (Material).
        try {
            java.lang.reflect.Method setUp = SearchView.class.getDeclaredMethod("setUpStatusBarSpacer", int.class);
            java.lang.reflect.Field override = SearchView.class.getDeclaredField("statusBarSpacerEnabledOverride");
            java.lang.reflect.Method enable = SearchView.class.getDeclaredMethod("setStatusBarSpacerEnabledInternal", boolean.class);
            java.lang.reflect.AccessibleObject.setAccessible(new java.lang.reflect.AccessibleObject[] {setUp, override, enable}, true);
            // The spacer is sized to the top inset even when it ends up disabled.
            int systemWindowInsetTop = insets.getSystemWindowInsetTop();
            setUp.invoke(this.searchView, systemWindowInsetTop);
            // Unless an override flag is set, the spacer is enabled only for a positive top inset,
            // so 0 disables it.
            if (!override.getBoolean(this.searchView)) {
                enable.invoke(this.searchView, systemWindowInsetTop > 0);
            }
        } catch (ReflectiveOperationException e) {
            // A missing private member raises IllegalStateException during inset dispatch.
            throw new IllegalStateException(e);
        }
        return insets;
    }
}
