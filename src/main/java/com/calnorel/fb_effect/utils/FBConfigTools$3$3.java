/*
 * Runs on the UI handler after parsing and hands the lipstick entries from the config stored on
 * FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$3$3 implements Runnable {
    final FBConfigTools$3 outer;

    public FBConfigTools$3$3(FBConfigTools$3 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$3 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getLipstickConfig(outer.tools).getMakeupLipstick());
    }
}
