// Stand-in for Motu Watch (com.alibaba.motu.watch.MotuWatch): a plain stand-in that accepts the
// call; nothing is watched.
package com.alibaba.motu.watch;

import android.content.Context;

public final class MotuWatch {
    private static final MotuWatch INSTANCE = new MotuWatch();

    private MotuWatch() {
    }

    public static MotuWatch getInstance() {
        return INSTANCE;
    }

    public void enableWatch(Context context, String appVersion, Boolean debug) {
    }
}
