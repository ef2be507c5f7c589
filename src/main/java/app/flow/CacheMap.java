package app.flow;

import java.util.LinkedHashMap;
import java.util.Map;

import gnss.cache.LruCache;

/**
 * The entries of an LruCache of type 3: at most MAX_SIZE, the least recently used dropped first;
 * each lookup counts as a hit or a miss on the owning cache.
 */
public class CacheMap extends LinkedHashMap<Object, Object> {
    private static final long serialVersionUID = 1L;
    public static final int MAX_SIZE = 3000;

    public final transient LruCache owner;

    public CacheMap(LruCache owner) {
        super(16, 0.75f, true);
        this.owner = owner;
    }

    @Override
    public Object get(Object key) {
        Object value = super.get(key);
        if (owner != null) {
            if (value != null) {
                owner.hits++;
            } else {
                owner.misses++;
            }
        }
        return value;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > MAX_SIZE;
    }
}
