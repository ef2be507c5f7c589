/*
 * Runnable bound to one FBBeautyBodyFragment and a fixed kind, so a single class can be posted for
 * two jobs: kind 0 hides the fragment's container, and every other value refreshes its indicator.
 */
package com.calnorel.fb_effect.fragment;

public final class FBBeautyBodyRunnable implements java.lang.Runnable {
    public final FBBeautyBodyFragment fragment;
    public final int kind;
    public FBBeautyBodyRunnable(FBBeautyBodyFragment f, int kind) {
        this.kind = kind;
        this.fragment = f;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.fragment.hideContainer();
                break;
            }
            default:
                this.fragment.refreshIndicator();
                break;
        }
    }
}
