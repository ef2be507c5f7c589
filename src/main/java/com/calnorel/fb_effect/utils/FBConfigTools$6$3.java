/*
 * Runs on the UI handler after parsing and hands the eyeshadow entries from the config stored on
 * FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$6$3 implements Runnable {
    final FBConfigTools$6 outer;

    public FBConfigTools$6$3(FBConfigTools$6 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$6 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getEyeshadowConfig(outer.tools).getMakeupEyeshadow());
    }
}
