/*
 * Runs on the UI handler after parsing and hands the eyebrow entries from the config stored on
 * FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$4$3 implements Runnable {
    final FBConfigTools$4 outer;

    public FBConfigTools$4$3(FBConfigTools$4 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$4 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getEyebrowConfig(outer.tools).getMakeupEyebrow());
    }
}
