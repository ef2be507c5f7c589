/*
 * Starts AppNetworkMonitor once per instance. It first checks that application or context is
 * present, that the four id and version values are non-null and that apiKey is non-empty. It then
 * copies those values, apiKey and LoginRedirector.options into a new CrashReportConfig. Any
 * Throwable during setup is swallowed, and in that case networkMonitorEnabled stays as it was.
 */
package app.monitor.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import app.foreground.AppNetworkMonitor;
import app.foreground.CrashReportConfig;
import core.MonitorType;
import login.LoginRedirector;
import plugin.ModuleConfig;
import plugin.Monitor;

/**
 * Builds a CrashReportConfig from ModuleConfig plus apiKey and hands it to AppNetworkMonitor.
 */
public final class NetworkMonitorInitializer implements Monitor {
    public AtomicBoolean initialized;
    /**
     * Must hold a non-empty value before start is called; otherwise start returns without touching
     * the one-time flag.
     */
    public String apiKey;

    @Override // Monitor
    public final void start(ModuleConfig config) {
        Application application = config.application;
        Context context = config.context;
        String platform = config.appId;
        String channelId = config.appKey;
        String patchVersion = config.appSecret;
        String hwid = config.appVersion;
        String family = config.channel;
        String userId = config.userNick;

        // Either application or context is enough here, and the other may be null.
        boolean valid = (application != null || context != null)
                && platform != null
                && channelId != null
                && patchVersion != null
                && hwid != null;
        if (!valid) {
            return;
        }
        // apiKey is tested before compareAndSet, so a missing key leaves the flag false and a
        // later call, once apiKey is set, can still initialize.
        if (TextUtils.isEmpty(this.apiKey) || !this.initialized.compareAndSet(false, true)) {
            return;
        }

        try {
            CrashReportConfig crashReportConfig = new CrashReportConfig();
            crashReportConfig.application = config.application;
            crashReportConfig.context = context;
            crashReportConfig.appId = platform;
            crashReportConfig.appKey = channelId;
            crashReportConfig.appSecret = patchVersion;
            crashReportConfig.appVersion = hwid;
            crashReportConfig.channel = family;
            crashReportConfig.userNick = userId;
            crashReportConfig.apiKey = this.apiKey;
            crashReportConfig.options = LoginRedirector.options;
            // Reading noCollectionDataType is guarded on its own, so a failure here leaves that
            // field unset while init still runs.
            try {
                crashReportConfig.noCollectionDataType = config.noCollectionDataType;
            } catch (Throwable ignored) {
            }

            AppNetworkMonitor.INSTANCE.init(crashReportConfig);
            // Set only when AppNetworkMonitor init returns normally.
            LoginRedirector.networkMonitorEnabled = true;
        } catch (Throwable ignored) {
        }
    }

    @Override // Monitor
    public final String getName() {
        return MonitorType.networkmonitor.name();
    }
}
