package app.cachemode;

/** Where a cached value is kept. */
public enum CacheMode {
    MEMORY_CACHE,
    DISK_CACHE
}
