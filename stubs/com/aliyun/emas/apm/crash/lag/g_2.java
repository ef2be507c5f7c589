// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.lag.g_2, an obfuscated internal class):
// the static member a merged runnable (app/ui/dispatch/DispatchRunnable, kind 22) calls. Plain
// stand-in: the call is accepted and nothing runs.
package com.aliyun.emas.apm.crash.lag;

public final class g_2 {
    public static void c(g_2 target) {
    }
}
