package app.locator;

import app.bridge.TypedCallback;
import app.query.LocationQuery;
import location.ExtLocation;

import java.util.HashMap;

/**
 * Locates from the offline data the downloader fetched: fixes are kept per query, and a query is
 * answered only while the locator is enabled (state 1) and a mode other than 0 is asked for.
 */
public class OfflineLocator {
    public TypedCallback callback;
    public Object downloader;
    public Object flags;
    public Object handler;
    public int state;
    public Thread trainThread;
    public final HashMap<LocationQuery, ExtLocation> fixes = new HashMap<>();

    public synchronized ExtLocation locate(LocationQuery query, int mode, boolean refresh) {
        if (query == null || mode == 0 || state != 1) {
            return null;
        }
        if (refresh) {
            fixes.remove(query);
            return null;
        }
        return fixes.get(query);
    }

    public synchronized void store(LocationQuery query, ExtLocation fix) {
        if (query != null && fix != null) {
            fixes.put(query, fix);
        }
    }
    /** The dispatcher on the training thread's looper, set once that thread is ready (CallbackHub kind 16: a MultiTypeHandler). */
    public Object trainHandler;
}
