/*
 * Delivers an exception raised while reading or parsing the lipstick file to the callback's
 * onError, on the UI handler.
 */
package com.calnorel.fb_effect.utils;

class FBConfigTools$3$4 implements Runnable {
    final FBConfigTools$3 outer;
    final Exception e;

    public FBConfigTools$3$4(FBConfigTools$3 outer, Exception e) {
        this.outer = outer;
        this.e = e;
    }

    @Override
    public final void run() {
        outer.callBack.onError(e);
    }
}
