// Stand-in for Olympic (com.taobao.monitor.olympic.logger.Logger): accepts the debug switch.
package com.taobao.monitor.olympic.logger;

public final class Logger {
    private Logger() {
    }

    public static void setDebug(boolean debug) {
    }
}
