// Stand-in for Alibaba AppMonitor (com.alibaba.mtl.appmonitor.AppMonitor): a plain stand-in that
// accepts the calls; nothing is measured or sent.
package com.alibaba.mtl.appmonitor;

import android.app.Application;

public final class AppMonitor {
    private AppMonitor() {
    }

    public static void init(Application application) {
    }

    public static void setRequestAuthInfo(boolean useSecurityGuard, String appKey, String appSecret) {
    }

    public static void setChannel(String channel) {
    }
}
