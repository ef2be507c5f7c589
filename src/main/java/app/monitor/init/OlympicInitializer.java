/*
 * Starts Olympic strict-mode monitoring once per instance, and only when a context is present.
 * start loads crash sampling settings first and then installs the thread, VM and performance
 * detection policies. Sampling settings come from a SharedPreferences entry with a built-in
 * default, and from a SettingService looked up by appKey. A MonitorConfig wrapping a
 * WrapperCallback is registered with that service's ConfigStore under the crash_sampling_rate key.
 * Log penalties are added only when MonitorConfig reports debug mode.
 */
package app.monitor.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.media.WrapperCallback;

import com.taobao.monitor.olympic.OlympicPerformanceCompat;
import com.taobao.monitor.olympic.OlympicThreadCompat;
import com.taobao.monitor.olympic.OlympicVmCompat;
import com.taobao.monitor.olympic.common.ActivityManagerProxy;
import com.taobao.monitor.olympic.common.Global;
import com.taobao.monitor.olympic.logger.Logger;
import com.taobao.monitor.olympic.plugins.strictmode.ViolationSubject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.map.ActionCallback;
import core.MonitorConfig;
import core.MonitorType;
import dialog.DialogCallback;
import plugin.ModuleConfig;
import plugin.Monitor;
import settings.CacheLifecycleCallback;
import settings.LruCacheHolder;
import settings.SettingService;
import app.store.ConfigStore;

public final class OlympicInitializer implements Monitor {
    public AtomicBoolean initialized;

    /**
     * Configure Olympic StrictMode policies.
     */
    public static void configurePolicies(Context context) {
        // The global context, the activity manager proxy and the violation observer are all set
        // before any policy is installed.
        Global.instance().setContext(context);
        ActivityManagerProxy.instance(false);
        Logger.setDebug(MonitorConfig.getInstance().isDebug());
        ViolationSubject.instance().setObserver(new StrictModeObserver());

        // Each of the three builders adds penaltyLog only in debug mode; otherwise the detections
        // are enabled without that penalty.
        OlympicThreadCompat.Policy.Builder threadBuilder = new OlympicThreadCompat.Policy.Builder();
        threadBuilder.detectCustomSlowCalls().detectResourceMismatches().detectUnbufferedIo();
        if (MonitorConfig.getInstance().isDebug()) {
            threadBuilder.penaltyLog();
        }
        OlympicThreadCompat.setPolicy(threadBuilder.build());

        OlympicVmCompat.Policy.Builder vmBuilder = new OlympicVmCompat.Policy.Builder();
        vmBuilder.detectNonSdkApiUsage().detectContentUriWithoutPermission().detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects().detectLeakedSqlLiteObjects();
        if (MonitorConfig.getInstance().isDebug()) {
            vmBuilder.penaltyLog();
        }
        OlympicVmCompat.setPolicy(vmBuilder.build());

        OlympicPerformanceCompat.Policy.Builder perfBuilder = new OlympicPerformanceCompat.Policy.Builder();
        perfBuilder.detectActivityLeaked().detectMainThreadBlocked().detectMultiBindService()
                .detectMultiRegisterReceiver().detectOverBitmap();
        if (MonitorConfig.getInstance().isDebug()) {
            perfBuilder.penaltyLog();
        }
        OlympicPerformanceCompat.setPerformancePolicy(perfBuilder.build());
    }

    /**
     * Parse crash sampling rate filter configs.
     */
    public static void applySamplingRates(String json) {
        // Null or empty input returns at once, and so does a missing or empty filterConfigs array.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONArray filterConfigs = root.optJSONArray("filterConfigs");
            if (filterConfigs == null || filterConfigs.length() <= 0) {
                return;
            }
            HashMap map = new HashMap();
            // Entries that are not objects, have no type, or whose ratio does not have exactly two
            // elements are skipped; for example {"type":"X","ratio":[100]} is passed over.
            for (int i = 0; i != filterConfigs.length(); i++) {
                JSONObject filterConfig = filterConfigs.optJSONObject(i);
                if (filterConfig == null) {
                    continue;
                }
                String type = filterConfig.optString("type");
                JSONArray ratio = filterConfig.optJSONArray("ratio");
                if (TextUtils.isEmpty(type) || ratio == null || ratio.length() != 2) {
                    continue;
                }
                DialogCallback dialogCallback = new DialogCallback(1);
                ratio.toString();
                // getInt throws JSONException for an element it cannot read as an int, and the
                // catch below then ends the whole loop instead of skipping just that entry.
                int ratioA = ratio.getInt(0);
                int ratioB = ratio.getInt(1);
                // A later entry with the same type replaces the earlier one in the map.
                map.put(type, dialogCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // Monitor
    public final void start(ModuleConfig config) {
        Context context = config.context;
        // Without a context nothing happens and the one-time flag stays false.
        if (context == null) {
            return;
        }

        try {
            // The flag is set before either step runs, so an exception from loading or from
            // installing policies ends start and leaves no way to retry.
            if (this.initialized.compareAndSet(false, true)) {
                loadSamplingConfig(config);
                configurePolicies(context);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }

    /**
     * Load crash sampling configuration from preferences and settings service.
     */
    public final void loadSamplingConfig(ModuleConfig config) {
        Context context = config.context;

        // Apply default sampling rates from preferences
        String defaultRates = context.getSharedPreferences("emas_crash_sample", Context.MODE_PRIVATE)
                .getString("crash_sampling_rate",
                           "{\"filterConfigs\":[{\"type\":\"HA_RESOURCE_LEAK\",\"ratio\":[1000,1]},"
                           + "{\"type\":\"HA_MAIN_THREAD_IO\",\"ratio\":[500,1]},"
                           + "{\"type\":\"HA_BIG_BITMAP\",\"ratio\":[200,1]},"
                           + "{\"type\":\"HA_MAIN_THREAD_BLOCK\",\"ratio\":[100,1]},"
                           + "{\"type\":\"HA_MEM_LEAK\",\"ratio\":[50,1]}]}");
        // defaultRates is the stored crash_sampling_rate string, or the five-type literal above
        // when preferences hold no entry.
        applySamplingRates(defaultRates);

        SettingService settingService = com.bumptech.glide.SharedBase.settingService(config.appKey, "crash");
        // appSecret seeds both the primary and secondary values of the store.
        String defaultValue = config.appSecret;
        ConfigStore cache = settingService.configStore;
        cache.primary.value = defaultValue;
        cache.secondary.value = defaultValue;
        cache.context = config.context;
        Application application = config.application;
        // When an application exists, its application context replaces the context taken from
        // config.
        if (application != null) {
            cache.context = application.getApplicationContext();
        }

        // Register activity lifecycle callbacks for LruCacheHolder's cache only once
        ActionCallback ref = LruCacheHolder.cache;
        // Lifecycle callbacks are registered only when there is an application, and only once for
        // everyone sharing LruCacheHolder.cache, guarded by its registered flag.
        if (application == null) {
            ref.getClass();
        } else if (((AtomicBoolean) ref.registered).compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(new CacheLifecycleCallback(ref));
        }

        WrapperCallback wrapper = new WrapperCallback(this, config);

        // A service value is parsed on top of the preference rates only when it is non-empty.
        Object serviceValue = settingService.getConfig(String.class, "crash_sampling_rate");
        String ratesValue = null;
        if (serviceValue != null) {
            ratesValue = (String) serviceValue;
            if (!TextUtils.isEmpty(ratesValue)) {
                applySamplingRates(ratesValue);
            }
        }
        // hasValue is true for any non-null service value, including an empty string that was not
        // parsed.
        boolean hasValue = serviceValue != null;

        MonitorConfig monitorConfig = new MonitorConfig(settingService, hasValue, wrapper);
        String key = cache.buildKey("crash_sampling_rate");
        boolean notify = true;
        // Registration comes last, after the store's context and values have been set above.
        cache.register(key, monitorConfig, notify);
    }

    @Override // Monitor
    public final String getName() {
        return MonitorType.olympic.name();
    }
}
