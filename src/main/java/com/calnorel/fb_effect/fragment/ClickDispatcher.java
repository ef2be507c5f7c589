/*
 * Click listener shared by two fragments that picks a static handler by kind: kind 0 passes the
 * clicked view to FBBeautyBodyFragment.ignoreView, and any other kind passes it to
 * FBBeautyFragment.ignoreView.
 */
package com.calnorel.fb_effect.fragment;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FBBeautyBodyFragment.ignoreView(view);
                break;
            }
            default:
                FBBeautyFragment.ignoreView(view);
                break;
        }
    }
}
