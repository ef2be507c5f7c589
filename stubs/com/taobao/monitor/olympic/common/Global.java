// Stand-in for Olympic (com.taobao.monitor.olympic.common.Global): a plain stand-in that accepts
// the context.
package com.taobao.monitor.olympic.common;

import android.content.Context;

public final class Global {
    private static final Global INSTANCE = new Global();

    private Global() {
    }

    public static Global instance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }
}
