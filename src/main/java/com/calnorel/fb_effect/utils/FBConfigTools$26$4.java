/*
 * Delivers an exception raised while reading or parsing the style filter file to the callback's
 * onError, on the UI handler.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$26$4 implements Runnable {
    final FBConfigTools$26 outer;
    final Exception e;

    public FBConfigTools$26$4(FBConfigTools$26 outer, Exception e) {
        this.outer = outer;
        this.e = e;
    }

    @Override
    public final void run() {
        outer.callBack.onError(e);
    }
}
