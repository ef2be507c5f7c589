package app.store;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

import app.loader.ConfigFileLoader;
import app.support.AppContext;

/**
 * The service configs one settings service has read, by service name, and the file they are read
 * from (<identifier>_<serviceName>.conf, encrypted with the identifier).
 */
public class ConfigStore {
    public final HashMap configs = new HashMap();
    public final ConfigFileLoader loader;
    public Context context;
    public final String serviceName;
    /** The two secret slots a monitor fills with its app secret before reading settings. */
    public final Slot primary = new Slot();
    public final Slot secondary = new Slot();
    /** Watched setting keys (see buildKey) to their MonitorConfig. */
    public final HashMap watchers = new HashMap();
    /** Watched keys whose watcher is told when the setting changes. */
    public final HashSet notifiedKeys = new HashSet();

    public ConfigStore(String serviceName, String identifier) {
        this.serviceName = serviceName;
        this.loader = new ConfigFileLoader(identifier + "_" + serviceName + ".conf", identifier);
        this.context = AppContext.resolveContext();
    }

    /** The key a setting of this service is watched under: "<serviceName>.<name>". */
    public String buildKey(String name) {
        return serviceName + "." + name;
    }

    /** Watches the setting key with config; with notify the watcher is told of later changes. */
    public synchronized void register(String key, Object config, boolean notify) {
        watchers.put(key, config);
        if (notify) {
            notifiedKeys.add(key);
        } else {
            notifiedKeys.remove(key);
        }
    }

    /** One value slot. */
    public static final class Slot {
        public volatile String value;
    }
}
