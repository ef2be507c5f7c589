// Stand-in for Olympic (com.taobao.monitor.olympic.common.ActivityManagerProxy): a plain stand-in;
// no system service is proxied.
package com.taobao.monitor.olympic.common;

public final class ActivityManagerProxy {
    private static final ActivityManagerProxy INSTANCE = new ActivityManagerProxy();

    private ActivityManagerProxy() {
    }

    public static ActivityManagerProxy instance(boolean hook) {
        return INSTANCE;
    }
}
