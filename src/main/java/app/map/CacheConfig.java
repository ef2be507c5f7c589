package app.map;

/**
 * Settings CacheManager takes over: whether caching is on, the expiry in seconds and the most
 * entries kept.
 */
public class CacheConfig {
    public boolean enabled = true;
    public long expireSeconds = 86400L;
    public int maxCount = 10;
}
