/*
 * Delivers an exception raised while reading or parsing the eyeline file to the callback's
 * onError, on the UI handler.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$7$4 implements Runnable {
    final FBConfigTools$7 outer;
    final Exception e;

    public FBConfigTools$7$4(FBConfigTools$7 outer, Exception e) {
        this.outer = outer;
        this.e = e;
    }

    @Override
    public final void run() {
        outer.callBack.onError(e);
    }
}
