package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Region-query replies by key: entries in memory, cacheStore shared by every cache (what was
 * written there survives the cache instance).
 */
public class ResponseCache {
    public static final Store cacheStore = new Store();

    public final ConcurrentHashMap<String, CachedResponse> entries = new ConcurrentHashMap<>();

    public CachedResponse get(String key) {
        CachedResponse cached = entries.get(key);
        return cached != null ? cached : cacheStore.read(key);
    }

    /** Replies kept across cache instances; persistent ones are also kept by write's flag. */
    public static final class Store {
        private final ConcurrentHashMap<String, CachedResponse> values = new ConcurrentHashMap<>();

        public void write(String key, CachedResponse response, boolean persist) {
            if (key != null && response != null) {
                values.put(key, response);
            }
        }

        public CachedResponse read(String key) {
            return key == null ? null : values.get(key);
        }
    }
}
