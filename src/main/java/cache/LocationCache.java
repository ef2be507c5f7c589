package cache;

import java.util.concurrent.ConcurrentHashMap;

import app.map.ActionCallback;
import map.util.LocationReport;

/**
 * The upload DNS cache of the process: resolved records by host (hostCache), the report last
 * restored from or written to disk (currentReport), the store that report file is kept with
 * (dataManager), and the hosts it pre-resolves once initialised.
 */
public class LocationCache {
    public static final LocationCache instance = new LocationCache();

    public volatile LocationReport currentReport;
    public final ConcurrentHashMap hostCache = new ConcurrentHashMap();
    public ActionCallback dataManager;
    public volatile String[] hosts = new String[0];
    public volatile boolean initialized;

    public ActionCallback getDataManager() {
        return dataManager;
    }

    public synchronized void init(String[] prefetchHosts) {
        hosts = prefetchHosts == null ? new String[0] : prefetchHosts;
        initialized = true;
    }

    public synchronized void release() {
        initialized = false;
        hostCache.clear();
        currentReport = null;
    }
}
