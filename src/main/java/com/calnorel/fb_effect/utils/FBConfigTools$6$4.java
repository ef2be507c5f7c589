/*
 * Delivers an exception raised while reading or parsing the eyeshadow file to the callback's
 * onError, on the UI handler.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$6$4 implements Runnable {
    final FBConfigTools$6 outer;
    final Exception e;

    public FBConfigTools$6$4(FBConfigTools$6 outer, Exception e) {
        this.outer = outer;
        this.e = e;
    }

    @Override
    public final void run() {
        outer.callBack.onError(e);
    }
}
