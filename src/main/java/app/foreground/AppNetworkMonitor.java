/*
 * Starts a process-wide monitor from a config object. init returns silently unless the context and
 * the app id, key, version and channel strings are all present. On the first accepted call only,
 * it keeps the application context and the config, runs BackgroundTask type 6 on a new thread,
 * posts a ForegroundCallback to the main thread through LifecycleRegistry, and runs StartupHook.
 */
package app.foreground;

import android.content.Context;
import android.text.TextUtils;

import app.cache.CacheManager;
import app.tasks.BackgroundTask;

import com.bumptech.glide.SharedBase;

import lifecycle.LifecycleRegistry;

import startup.StartupHook;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppNetworkMonitor extends SharedBase {
    public static final AppNetworkMonitor INSTANCE = new AppNetworkMonitor();
    public Context context;
    public CacheManager config;
    public String channel;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public String version;
    public final AtomicInteger startState = new AtomicInteger(0);
    public CrashReportConfig startParams;

    public final void init(CrashReportConfig crashReportConfig) {
        if (crashReportConfig.context == null || TextUtils.isEmpty(crashReportConfig.appId) || TextUtils.isEmpty(crashReportConfig.appKey) || TextUtils.isEmpty(crashReportConfig.appVersion) || TextUtils.isEmpty(crashReportConfig.channel)) {
            INSTANCE.getClass();
            return;
        }
        // The compare-and-set from 0 to 1 lets exactly one accepted call run the startup; later or
        // concurrent calls fall through with no effect.
        if (this.startState.compareAndSet(0, 1)) {
            this.context = crashReportConfig.context.getApplicationContext();
            this.startParams = crashReportConfig;
            new Thread(new BackgroundTask(6, this)).start();
            LifecycleRegistry.instance.postOnMainThread(new ForegroundCallback(this));
            StartupHook.run();
        }
    }
}
