/*
 * Runs on the UI handler after parsing and hands the eyeline entries from the config stored on
 * FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$7$3 implements Runnable {
    final FBConfigTools$7 outer;

    public FBConfigTools$7$3(FBConfigTools$7 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$7 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getEyelineConfig(outer.tools).getMakeupEyeline());
    }
}
