// Stand-in for Taobao APM (com.taobao.monitor.impl.common.DynamicConstants): the switch
// app/location/signal/TaskRunnable reads; off here.
package com.taobao.monitor.impl.common;

public final class DynamicConstants {
    public static boolean needWeex = false;

    private DynamicConstants() {
    }
}
