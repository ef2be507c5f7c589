/*
 * Runs on the UI handler after parsing and hands the blush entries from the config stored on
 * FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$5$3 implements Runnable {
    final FBConfigTools$5 outer;

    public FBConfigTools$5$3(FBConfigTools$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$5 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getBlushConfig(outer.tools).getMakeupBlush());
    }
}
