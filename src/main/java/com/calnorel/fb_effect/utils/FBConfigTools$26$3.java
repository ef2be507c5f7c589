/*
 * Runs on the UI handler after parsing and hands the style filter value from the config just
 * stored on FBConfigTools to the callback.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$26$3 implements Runnable {
    final FBConfigTools$26 outer;

    public FBConfigTools$26$3(FBConfigTools$26 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        FBConfigTools$26 outer = this.outer;
        outer.callBack.onSuccess(FBConfigTools.getStyleFilterConfig(outer.tools).getStyleFilter());
    }
}
