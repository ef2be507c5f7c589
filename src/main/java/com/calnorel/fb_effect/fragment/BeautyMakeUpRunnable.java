/*
 * Runnable that lets a posted task act on a BeautyMakeUpFragment: kind 0 hides its container, and
 * any other kind refreshes its indicator.
 */
package com.calnorel.fb_effect.fragment;

public final class BeautyMakeUpRunnable implements java.lang.Runnable {
    public final BeautyMakeUpFragment fragment;
    public final int kind;
    public BeautyMakeUpRunnable(BeautyMakeUpFragment f, int kind) {
        this.kind = kind;
        fragment = f;
    }
    @Override
    public final void run() {
        switch (kind) {case 0: {
            fragment.hideContainer();
            break;
        } default: {
            fragment.refreshIndicator();
        }}
    }
}
