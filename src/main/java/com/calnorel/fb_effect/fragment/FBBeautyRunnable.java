/*
 * Runnable for an FBBeautyFragment whose fixed kind chooses the action: kind 0 hides the
 * container, and all other kinds refresh the indicator.
 */
package com.calnorel.fb_effect.fragment;

public final class FBBeautyRunnable implements java.lang.Runnable {
    public final FBBeautyFragment fragment;
    public final int kind;
    public FBBeautyRunnable(FBBeautyFragment f, int kind) {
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
