package app.store;

import android.content.Context;

import java.util.HashMap;

import app.loader.ConfigFileLoader;
import app.support.AppContext;

/**
 * The service configs one settings service has read, by service name, and the file they are read
 * from (<identifier>_<serviceName>.conf, encrypted with the identifier).
 */
public class ConfigStore {
    public final HashMap configs = new HashMap();
    public final ConfigFileLoader loader;
    public final Context context;

    public ConfigStore(String serviceName, String identifier) {
        this.loader = new ConfigFileLoader(identifier + "_" + serviceName + ".conf", identifier);
        this.context = AppContext.resolveContext();
    }
}
