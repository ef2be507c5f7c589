/*
 * Enables MotuWatch once per instance when both context and appVersion are non-null, passing
 * Boolean.FALSE as the third argument, and then calls WatchHelper.attach().
 */
package app.monitor.init;

import android.content.Context;

import com.alibaba.motu.watch.MotuWatch;

import java.util.concurrent.atomic.AtomicBoolean;

import core.MonitorType;
import plugin.ModuleConfig;
import plugin.Monitor;
import watch.WatchHelper;

public final class WatchInitializer implements Monitor {
    public AtomicBoolean initialized;

    @Override // Monitor
    public final void start(ModuleConfig config) {
        String hwid = config.appVersion;
        Context context = config.context;
        // Only appVersion and context are required; no other ModuleConfig value is read.
        boolean isValid = context != null && hwid != null;
        if (!isValid) {
            return;
        }
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        try {
            MotuWatch.getInstance().enableWatch(context, hwid, Boolean.FALSE);
        } catch (Exception ignored) {
        }
        // This sits outside the try, so attach runs even if enableWatch threw.
        WatchHelper.attach();
    }

    @Override // Monitor
    public final String getName() {
        return MonitorType.watch.name();
    }
}
