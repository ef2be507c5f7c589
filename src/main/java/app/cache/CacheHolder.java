/*
 * Keeps a fixed reference to one CacheManager for the activity tracker.
 */
package app.cache;

public final class CacheHolder {
    public final CacheManager manager;

    public CacheHolder(CacheManager manager) {
        this.manager = manager;
    }
}
