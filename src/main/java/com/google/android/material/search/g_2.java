package com.google.android.material.search;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.l0;
import com.google.android.material.internal.m0_2;
import com.google.android.material.internal.n0_2;

public final class g_2 implements l0, OnApplyWindowInsetsListener {
    public final SearchView a;

    public g_2(SearchView searchView) {
        this.a = searchView;
    }

    /**
     * Pads the head view by the window's left and right insets on top of its initial padding. Top
     * and bottom keep their initial values.
     */
    @Override
    public WindowInsetsCompat k(View v, WindowInsetsCompat insets, m0_2 initialPadding) {
        View mHead = this.a.g;
        boolean isLayoutRtl = n0_2.f(mHead);
        // start/end padding swap sides in right-to-left layouts
        int paddingLeft = initialPadding.a;
        if (isLayoutRtl) {
            paddingLeft = initialPadding.c;
        }

        int paddingRight = initialPadding.c;
        if (isLayoutRtl) {
            paddingRight = initialPadding.a;
        }

        // For example, an initial left padding of 16 plus a left inset of 24 gives a left padding
        // of 40.
        mHead.setPadding(paddingLeft + insets.getSystemWindowInsetLeft(), initialPadding.b, paddingRight + insets.getSystemWindowInsetRight(), initialPadding.d);
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The insets go to SearchView.e and are returned unchanged.
        SearchView.e(this.a, insets);
        return insets;
    }
}
