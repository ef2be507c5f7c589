/*
 * Starts UT analytics and AppMonitor once per instance when application, appId, appKey and
 * appVersion are all non-null. The application is registered with UTAnalytics first, together with
 * a new UtApplication. AppMonitor is then initialized and given appKey, appSecret and channel, and
 * failures in those AppMonitor calls are swallowed.
 */
package app.monitor.init;

import android.app.Application;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.ut.mini.UTAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

import core.MonitorType;
import plugin.ModuleConfig;
import plugin.Monitor;

public final class UtAnalyticsInitializer implements Monitor {
    public AtomicBoolean initialized;

    @Override // Monitor
    public final void start(ModuleConfig config) {
        String platform = config.appId;
        String channelId = config.appKey;
        String hwid = config.appVersion;
        Application appPackage = config.application;
        boolean valid = appPackage != null
                && platform != null
                && channelId != null
                && hwid != null;
        if (valid && this.initialized.compareAndSet(false, true)) {
            // This call sits outside the try, so an exception from it reaches the caller with the
            // flag already set.
            UTAnalytics.getInstance().setAppApplicationInstance(appPackage, new UtApplication());
            try {
                AppMonitor.init(appPackage);
                AppMonitor.setRequestAuthInfo(false, config.appKey, config.appSecret);
                AppMonitor.setChannel(config.channel);
            } catch (Exception ignored) {
            }
        }
    }

    @Override // Monitor
    public final String getName() {
        return MonitorType.ut.name();
    }
}
