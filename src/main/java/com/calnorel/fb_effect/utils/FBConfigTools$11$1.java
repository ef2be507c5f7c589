package com.calnorel.fb_effect.utils;

import java.util.ArrayList;

/**
 * Posted to the UI handler when the watermark file has no text.
 */
class FBConfigTools$11$1 implements Runnable {
    final FBConfigTools$11 outer;

    public FBConfigTools$11$1(FBConfigTools$11 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // A missing or empty file still counts as success, reported as an empty list.
        outer.callBack.onSuccess(new ArrayList());
    }
}
