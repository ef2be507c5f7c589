/*
 * Runs on the UI handler after parsing and hands the eyelash entries from the config stored on
 * FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$8$3 implements Runnable {
    final FBConfigTools$8 outer;

    public FBConfigTools$8$3(FBConfigTools$8 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$8 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getEyelashConfig(outer.tools).getMakeupEyelash());
    }
}
