/*
 * Configures and starts the Motu crash reporter in a single run() call. It builds a
 * ReporterConfigure with system, radio and events log dumps and ANR capture switched on and
 * deduplication switched off. It then enables the reporter with the seven stored values, registers
 * lifecycle callbacks and calls CrashHelper.init(). Any Throwable from those calls is swallowed,
 * so a failure leaves crash reporting off and does not reach the caller.
 */
package app.monitor.init;

import android.content.Context;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;

import crash.CrashHelper;

/**
 * 崩溃捕获SDK 启动组件
 *
 */
public final class CrashReporterStarter implements Runnable {
    public final Context context;
    public final String appKey;
    public final String appVersion;
    public final String channel;
    public final String appSecret;
    public final String userNick;
    public final String appId;

    /**
     * Stores the values exactly as given and checks none of them, so callers validate them before
     * calling run().
     */
    public CrashReporterStarter(Context context, String appKey, String appVersion, String channel, String appSecret, String userNick, String appId) {
        this.context = context;
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.channel = channel;
        this.appSecret = appSecret;
        this.userNick = userNick;
        this.appId = appId;
    }

    @Override
    public final void run() {
        ReporterConfigure configure = new ReporterConfigure();

        configure.setEnableDumpSysLog(true);
        configure.setEnableDumpRadioLog(true);
        configure.setEnableDumpEventsLog(true);
        configure.setEnableCatchANRException(true);

        configure.enableDeduplication = false;
        configure.enableUncaughtExceptionIgnore = false;
        configure.enableUncaughtExceptionIgnore = false;

        // The three calls share this try block, so if enable throws, registerLifeCallbacks and
        // CrashHelper.init are both skipped.
        try {
            MotuCrashReporter.getInstance().enable(context, appKey, appVersion, channel,
                                                    this.appSecret, userNick, this.appId, configure);
            MotuCrashReporter.getInstance().registerLifeCallbacks(context);
            CrashHelper.init();
        } catch (Throwable ignored) {
        }
    }
}
