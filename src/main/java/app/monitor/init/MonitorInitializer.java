/*
 * Implements Monitor with one class that picks one of three startup paths by index: 0 starts APM,
 * 1 starts the crash reporter, and any other value starts TLog on a new thread. getName reports
 * the matching MonitorType. Each path reads credentials from ModuleConfig and returns quietly when
 * a required one is missing. The initialized flag's compareAndSet lets only the first qualifying
 * start call on an instance do any work.
 */
package app.monitor.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.monitor.adapter.SimpleApmInitiator;
import com.taobao.tao.log.TLogInitializer;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import core.MonitorType;
import plugin.ModuleConfig;
import plugin.Monitor;

public final class MonitorInitializer implements Monitor {
    /**
     * Selects both the start path and the name, and values other than 0 and 1 all fall to the TLog
     * path.
     */
    public final int index;
    /**
     * Flips from false to true once a path passes its checks, and later start calls on the same
     * instance then return early.
     */
    public AtomicBoolean initialized;

    public MonitorInitializer() {
        this.index = 1;
        this.initialized = new AtomicBoolean(false);
    }

    public MonitorInitializer(int index) {
        this.index = index;
    }

    /**
     * Initialize APM monitoring with platform credentials
     */
    public static void initApm(Application application, ModuleConfig config) {
        // appKey is stored under the onlineAppKey key, next to appVersion, channel and the
        // application's process name, and the map is handed to SimpleApmInitiator.
        HashMap<String, Object> map = new HashMap<>();
        map.put("onlineAppKey", config.appKey);
        map.put("appVersion", config.appVersion);
        map.put("process", application.getApplicationInfo().processName);
        map.put("channel", config.channel);
        new SimpleApmInitiator().init(application, map);
    }

    @Override // Monitor
    public final void start(ModuleConfig config) {
        switch (this.index) {
            case 0:
                try {
                    String appId = config.appId;
                    String appKey = config.appKey;
                    String appVersion = config.appVersion;
                    Application application = config.application;
                    // appSecret is not required on this path, unlike the TLog path.
                    boolean configComplete = appId != null
                            && config.context != null
                            && application != null
                            && appKey != null
                            && appVersion != null;
                    // Validity is checked before compareAndSet, so an incomplete config does not
                    // use up the one-time flag and a later start with full values can still
                    // succeed.
                    if (configComplete && this.initialized.compareAndSet(false, true)) {
                        initApm(application, config);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                String appId = config.appId;
                String appKey = config.appKey;
                String appSecret = config.appSecret;
                String appVersion = config.appVersion;
                Context context = config.context;
                // Unlike case 0, only context is needed here and not application, and appSecret
                // may be null.
                boolean valid = context != null
                        && appId != null
                        && appKey != null
                        && appVersion != null;
                if (valid && this.initialized.compareAndSet(false, true)) {
                    CrashReporterStarter crashReporterStarter = new CrashReporterStarter(context, appId, appKey,
                                                                                         appSecret, appVersion,
                                                                                         config.channel, config.userNick);
                    crashReporterStarter.run();
                    return;
                }
                return;
            default:
                break;
        }

        Application application = config.application;
        Context context = config.context;
        String onlineAppKey = config.appKey;
        String appId = config.appId;
        String userId = config.userNick;
        String appSecret = config.appSecret;
        String appVersion = config.appVersion;

        // An empty appSecret skips TLog as well as a null one; for example "" fails
        // TextUtils.isEmpty and start returns.
        boolean validKeys = context != null
                && onlineAppKey != null
                && appVersion != null
                && !TextUtils.isEmpty(appSecret);

        if (!validKeys) {
            return;
        }
        if (!this.initialized.compareAndSet(false, true)) {
            return;
        }

        // This is called before the worker thread starts, so the setting is already in place when
        // TLogStarter calls init().
        TLogInitializer.getInstance().setInitSync(false);

        TLogStarter tLogStarter = new TLogStarter(context, onlineAppKey, appVersion, application,
                                                   appSecret, userId, appId, config);
        new Thread(tLogStarter).start();
    }

    @Override // Monitor
    public final String getName() {
        switch (this.index) {
            case 0:
                return MonitorType.apm.name();
            case 1:
                return MonitorType.crashreporter.name();
            case 2:
                return MonitorType.tlog.name();
            default:
                return MonitorType.tlog.name();
        }
    }
}
