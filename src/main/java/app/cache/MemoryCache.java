package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/** The process-wide in-memory cache. */
public enum MemoryCache implements CacheStrategy {
    INSTANCE;

    public final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
}
