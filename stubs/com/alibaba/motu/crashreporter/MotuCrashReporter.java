// Stand-in for the Motu crash reporter (com.alibaba.motu.crashreporter.MotuCrashReporter): a plain
// stand-in that accepts the calls; no crash is caught or reported.
package com.alibaba.motu.crashreporter;

import android.content.Context;

public final class MotuCrashReporter {
    private static final MotuCrashReporter INSTANCE = new MotuCrashReporter();

    private MotuCrashReporter() {
    }

    public static MotuCrashReporter getInstance() {
        return INSTANCE;
    }

    public void enable(Context context, String appKey, String appVersion, String channel, String appSecret,
                       String userNick, String appId, ReporterConfigure configure) {
    }

    public void registerLifeCallbacks(Context context) {
    }
}
