/*
 * Reports an empty list to the enclosing task's callback; posted when the lipstick file is empty.
 */
package com.calnorel.fb_effect.utils;

import java.util.ArrayList;

class FBConfigTools$3$1 implements Runnable {
    final FBConfigTools$3 outer;

    public FBConfigTools$3$1(FBConfigTools$3 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.callBack.onSuccess(new ArrayList());
    }
}
