// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.Apm): a plain stand-in that accepts the
// start-up calls; no crash, memory, performance or remote-log data is collected or sent.
package com.aliyun.emas.apm;

public final class Apm {
    private Apm() {
    }

    public static void preStart(ApmOptions options) {
    }

    public static void start() {
    }
}
