// Stand-in for Taobao APM (com.taobao.monitor.impl.util.TimeUtils): wall-clock time.
package com.taobao.monitor.impl.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
