/*
 * Applies remote configuration sections to the objects that use them. Each constructor binds one
 * target object to a section name and a type code, and hands the name to BaseTask. apply switches
 * on that code and fetches the section of the same name from ConfigHolder. It then copies the
 * values onto the target or onto static fields, keeping each current value when a key is absent.
 * NmeaManager.register shows the intended use: it subscribes such a task with ConfigHolder
 * alongside a LooperHolder. prepare does nothing, so all the work happens in apply.
 */
package app.config;

import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;

import app.common.MultiTypeHandler;
import app.estimate.CacheEditor;
import app.location3.LocationUploader;
import app.store.KeyValueStore;
import app.offline.OfflineTask;
import app.upload.UploadManager;
import app.utils.LocationHelper;
import app.util2.CommonUtils;
import gateway.GatewayConfig;
import gateway.GatewayStrategy;
import ephemeris.EphemerisConfig;
import gnss.cache.GpsLocationModule;
import remoteconfig.BaseTask;
import config.ConfigHolder;
import app.monitor.MonitorConfig;
import util.LocationUtil;
import sdk.SdkInitializer;
import app.flags.FeatureFlag;
import app.flags.SourceFlags;

public final class ConfigUpdateTask extends BaseTask {

    /**
     * Type codes are 0 nmea_gga, 1 heartbeat, 2 ephemeris, 3 c, 4 gateway and 6 collection. Any
     * other code, including 5, takes the default branch, which reads "age".
     */
    public final int type;
    /**
     * apply casts this to the class its type code expects, so each constructor's pairing of code
     * and target must be kept. The nmea_gga and default branches ignore it and write static fields
     * instead.
     */
    public final Object target;

    /**
     * The string given to super is the same section name that apply reads, and the type code set
     * here is the only thing that routes apply to a branch.
     */
    public ConfigUpdateTask(SdkInitializer params) {
        super("c");
        this.type = 3;
        this.target = params;
    }

    public ConfigUpdateTask(GpsLocationModule module) {
        super("heartbeat");
        this.type = 1;
        this.target = module;
    }

    public ConfigUpdateTask(NmeaManager manager) {
        super("nmea_gga");
        this.type = 0;
        this.target = manager;
    }

    public ConfigUpdateTask(MultiTypeHandler handler) {
        super("gateway");
        this.type = 4;
        this.target = handler;
    }

    public ConfigUpdateTask(EphemerisConfig config) {
        super("ephemeris");
        this.type = 2;
        this.target = config;
    }

    public ConfigUpdateTask(UploadManager manager) {
        super("collection");
        this.type = 6;
        this.target = manager;
    }

    public ConfigUpdateTask(CacheEditor editor) {
        super("age");
        this.type = 5;
        this.target = editor;
    }

    @Override
    public final void prepare() {
        // No preparation is needed for any config type.
    }

    @Override
    public final void apply() {
        switch (type) {
            case 0: {
                JSONObject config = ConfigHolder.instance.getJson("nmea_gga", new JSONObject());
                if (config != null) {
                    // optBoolean falls back to the current flag when "enable" is absent or not a
                    // boolean. org.json also accepts the strings "true" and "false", so
                    // {"enable":"false"} turns the flag off.
                    NmeaManager.enabled = config.optBoolean("enable", NmeaManager.enabled);
                }
                break;
            }

            case 1: {
                GpsLocationModule module = (GpsLocationModule) target;
                JSONObject config = ConfigHolder.instance.getJson("heartbeat", new JSONObject());
                // If config were null, the first optBoolean would throw and the catch would leave
                // all four fields as they were. With {"default_time":30}, only
                // defaultUploadInterval changes, to 30.
                try {
                    module.cacheUploadEnabled = config.optBoolean("enable", module.cacheUploadEnabled);
                    module.defaultUploadInterval = config.optInt("default_time", module.defaultUploadInterval);
                    module.restrictorTimeout = config.optInt("high_frequency", module.restrictorTimeout);
                    module.dispatchRetryInterval = config.optInt("dis_threshold", module.dispatchRetryInterval);
                } catch (Exception e) {
                }
                break;
            }

            case 2: {
                JSONObject object = ConfigHolder.instance.getJson("ephemeris", new JSONObject());
                EphemerisConfig config = (EphemerisConfig) target;
                // A null section is swapped for an empty object, so the three opt calls below keep
                // lurl, surl and retry unchanged.
                if (object == null) {
                    object = new JSONObject();
                }
                config.lurl = object.optString("lurl", config.lurl);
                config.surl = object.optString("surl", config.surl);
                config.retry = object.optInt("retry", config.retry);
                break;
            }

            case 3: {
                SdkInitializer params = (SdkInitializer) target;
                JSONObject config = ConfigHolder.instance.getJson("c", new JSONObject());
                if (config != null) {
                    try {
                        // A missing "cs" counts as 1, so enabled turns on; any other number, such
                        // as 0 or 2, turns it off. A null section leaves enabled untouched.
                        int flag = config.optInt("cs", 1);
                        if (flag == 1) {
                            params.enabled = true;
                        } else {
                            params.enabled = false;
                        }
                    } catch (Exception e) {
                    }
                }
                // initialize runs on every update, whether or not a section was found, and before
                // the uploader below is reconfigured.
                params.initialize();
                OfflineTask tool = params.client;
                if (tool != null) {
                    MonitorConfig monitor = (MonitorConfig) tool.first;
                    if (monitor != null) {
                        // The flag snapshot, applyConfig and the possible reset all happen under
                        // the monitor's lock, and only once the monitor has started.
                        synchronized (monitor) {
                            if (monitor.started) {
                                LocationUploader uploader = (LocationUploader) monitor.uploader;
                                // Both flags are read before applyConfig so that a change can be
                                // detected. If either primaryEnabled or the context's enabled flag
                                // flips, for example from true to false, the monitor is reset;
                                // other changes do not reset it.
                                boolean flagA = ((SourceFlags) uploader.source).primaryEnabled;
                                boolean flagP = ((FeatureFlag) uploader.context).enabled;
                                LocationHelper.applyConfig(config, uploader);
                                if (((SourceFlags) ((LocationUploader) monitor.uploader).source).primaryEnabled != flagA
                                        || ((FeatureFlag) ((LocationUploader) monitor.uploader).context).enabled != flagP) {
                                    monitor.reset();
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 4: {
                // These defaults mean that a missing section, a false "enable" or any exception
                // while reading turns the whole gateway off.
                boolean enable = false;
                boolean domain = false;
                boolean limit = false;
                String domainPairs = null;
                try {
                    JSONObject config = ConfigHolder.instance.getJson("gateway", new JSONObject());
                    if (config != null) {
                        enable = config.optBoolean("enable", false);
                        if (enable) {
                            // domainpxy and limit are read only when enable is true, and
                            // domainpairs only when domainpxy is also true.
                            domain = config.optBoolean("domainpxy", false);
                            limit = config.optBoolean("limit", false);
                            if (domain) {
                                domainPairs = config.optString("domainpairs", "");
                            }
                        }
                    }
                } catch (Exception e) {
                }
                MultiTypeHandler handler = (MultiTypeHandler) target;
                GatewayConfig gatewayConfig = (GatewayConfig) handler.target;
                gatewayConfig.enabled = enable;
                // Masking with enable keeps the rule that domain and limit are never on while the
                // gateway is off.
                gatewayConfig.domain = domain && enable;
                gatewayConfig.limit = limit && enable;
                // The map is cleared on every update, so pairs dropped from the config do not
                // survive. When domain is off, the map stays empty.
                gatewayConfig.domainPairs.clear();
                if (domain && !LocationUtil.isBlank(domainPairs)) {
                    try {
                        // Pairs are separated by "&", and each key from its value by "_". For
                        // example, "a.com_b.com&c.com" maps a.com to b.com and skips c.com, which
                        // has no "_". Any parts after a second "_" are dropped.
                        String[] pairs = domainPairs.split("&");
                        for (String pair : pairs) {
                            String[] kv = pair.split("_");
                            if (kv.length > 1) {
                                // An entry whose key is exactly this name is never added.
                                if (!"control.aps.example".equals(kv[0])) {
                                    gatewayConfig.domainPairs.put(kv[0], kv[1]);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Strategies are loaded from preferences only once per GatewayConfig, on the first
                // update with limit on that reads them. Later updates do not reload them.
                if (gatewayConfig.limit && !gatewayConfig.initialized) {
                    gatewayConfig.initialized = true;
                    try {
                        // The strategy map is emptied before it is filled from preferences, so a
                        // retry after a failure does not mix old and new entries.
                        gatewayConfig.strategies.clear();
                        Map<String, ?> keys = null;
                        KeyValueStore store = KeyValueStore.getInstance();
                        // Only the getAll snapshot is taken under the store's lock; the keys are
                        // walked after the lock is released.
                        synchronized (store) {
                            SharedPreferences prefs = (SharedPreferences) store.prefs;
                            if (prefs != null) {
                                try {
                                    keys = prefs.getAll();
                                } catch (Exception e) {
                                    CommonUtils.logException("LocationKeyValue", e);
                                }
                            }
                        }
                        // When prefs is null or getAll throws, keys is still null here, so this
                        // loop throws and the outer catch clears initialized again.
                        for (String key : keys.keySet()) {
                            if (!LocationUtil.isBlank(key)) {
                                if (key.startsWith("GATEWAY_STRATEGY_")) {
                                    // The tag is the key without its prefix:
                                    // "GATEWAY_STRATEGY_wifi" gives the tag "wifi", which is also
                                    // its key in strategies.
                                    String tag = key.replace("GATEWAY_STRATEGY_", "");
                                    GatewayStrategy strategy = new GatewayStrategy(tag);
                                    strategy.init();
                                    // Only strategies with something remaining after init are
                                    // kept; the rest are reset and left out of the map.
                                    if (strategy.getRemaining() > 0) {
                                        gatewayConfig.strategies.put(tag, strategy);
                                    } else {
                                        CommonUtils.logInfo("LocalGateway", "limit strategy delete when init of " + tag);
                                        strategy.reset();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Clearing the flag lets the next update with limit on try the load again.
                        gatewayConfig.initialized = false;
                    }
                }
                CommonUtils.logInfo("LocalGateway", "update enable:" + gatewayConfig.enabled + "，domain:" + gatewayConfig.domain + "，limit:" + gatewayConfig.limit);
                break;
            }

            case 6: {
                // Uploads of collected data follow the "collection" section's switch; without
                // one they keep their state.
                UploadManager manager = (UploadManager) target;
                JSONObject config = ConfigHolder.instance.getJson("collection", new JSONObject());
                if (config != null) {
                    manager.enabled = config.optBoolean("enable", manager.enabled);
                }
                break;
            }

            default: {
                // The default branch stores its limits in static fields, so they are shared by all
                // users of SharedBase rather than tied to target. Each keeps its value when its
                // key is missing.
                JSONObject config = ConfigHolder.instance.getJson("age", new JSONObject());
                if (config != null) {
                    // Because the catch takes any Throwable, a failure partway leaves the earlier
                    // fields already updated and the later ones unchanged.
                    try {
                        com.bumptech.glide.SharedBase.wifiTimeLimit = config.optInt("wlt", com.bumptech.glide.SharedBase.wifiTimeLimit);
                        com.bumptech.glide.SharedBase.wifiSizeLimit = config.optInt("wls", com.bumptech.glide.SharedBase.wifiSizeLimit);
                        com.bumptech.glide.SharedBase.cellTimeLimit = config.optInt("clt", com.bumptech.glide.SharedBase.cellTimeLimit);
                        com.bumptech.glide.SharedBase.cellSizeLimit = config.optInt("cls", com.bumptech.glide.SharedBase.cellSizeLimit);
                        com.bumptech.glide.SharedBase.fresh = config.optBoolean("fresh", com.bumptech.glide.SharedBase.fresh);
                    } catch (Throwable t) {
                    }
                }
                break;
            }
        }
    }
}
