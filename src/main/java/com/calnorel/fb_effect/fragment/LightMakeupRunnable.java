/*
 * Runnable tied to a LightMakeupFragment: kind 0 calls hidePanel, while every other kind calls
 * releaseIndicator on the fragment.
 */
package com.calnorel.fb_effect.fragment;

public final class LightMakeupRunnable implements java.lang.Runnable {
    public final LightMakeupFragment fragment;
    public final int kind;
    public LightMakeupRunnable(LightMakeupFragment f, int kind) {
        this.kind = kind;
        fragment = f;
    }
    @Override
    public final void run() {
        switch (kind) {case 0: {
            fragment.hidePanel();
            break;
        } default: {
            fragment.releaseIndicator();
        }}
    }
}
