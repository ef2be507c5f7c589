// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.internal.lag.CrashAnalysisLagHandler):
// the lag handler type nordatra/LagAnalysisTask carries; the stand-in analyses nothing.
package com.aliyun.emas.apm.crash.internal.lag;

public final class CrashAnalysisLagHandler {
}
