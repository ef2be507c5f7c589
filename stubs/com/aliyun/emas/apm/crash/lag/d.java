// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.lag.d, an obfuscated internal class):
// the lag record type and the static analysis call nordatra/LagAnalysisTask replays. Plain
// stand-in: the sample is accepted and dropped.
package com.aliyun.emas.apm.crash.lag;

import com.aliyun.emas.apm.crash.internal.lag.CrashAnalysisLagHandler;

import java.util.List;

public final class d {
    public static void a(double ratio, long startTime, long endTime, long cpuTime, long memory, long interval,
                         long threshold, long duration, d lagInfo, List stacks, CrashAnalysisLagHandler handler) {
    }
}
