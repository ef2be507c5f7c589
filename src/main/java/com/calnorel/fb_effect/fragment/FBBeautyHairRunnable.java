/*
 * Posts work back to an FBBeautyHairFragment: when run, kind 0 hides the fragment's container, and
 * any other kind value refreshes its indicator.
 */
package com.calnorel.fb_effect.fragment;

public final class FBBeautyHairRunnable implements java.lang.Runnable {
    public final FBBeautyHairFragment fragment;
    public final int kind;
    public FBBeautyHairRunnable(FBBeautyHairFragment f, int kind) {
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
