// Stand-in for Taobao APM (com.taobao.monitor.impl.data.GlobalStats): the shared start-up values
// app/location/signal/TaskRunnable writes and reads.
package com.taobao.monitor.impl.data;

public final class GlobalStats {
    public static String oppoCPUResource;
    public static long processStartTime;

    private GlobalStats() {
    }
}
