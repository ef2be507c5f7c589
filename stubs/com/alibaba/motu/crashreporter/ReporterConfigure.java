// Stand-in for the Motu crash reporter (com.alibaba.motu.crashreporter.ReporterConfigure): the
// options app/monitor/init/CrashReporterStarter sets; the stand-in uses none of them.
package com.alibaba.motu.crashreporter;

public class ReporterConfigure {
    public boolean enableDeduplication;
    public boolean enableUncaughtExceptionIgnore;

    public void setEnableDumpSysLog(boolean enable) {
    }

    public void setEnableDumpRadioLog(boolean enable) {
    }

    public void setEnableDumpEventsLog(boolean enable) {
    }

    public void setEnableCatchANRException(boolean enable) {
    }
}
