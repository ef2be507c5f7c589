/*
 * Holds cache settings, two insertion-ordered maps each paired with its own lock object, and a
 * list of URL keywords used to decide which CacheKey entries qualify. The constructor stamps the
 * clear time and copies the non-null keywords, and applyConfig overwrites enabled, expiry and
 * maxCount from a CacheConfig. The map helpers take the map as a parameter and accept a null map.
 * clearIfExpired empties only primaryCache once the expiry window has passed.
 */
package app.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CacheManager {
    public boolean enabled = true;
    /**
     * 86400 seconds is one day; clearIfExpired compares whole elapsed seconds against this value.
     */
    public long expireSeconds = 86400L;
    public int maxCount = 10;
    public final LinkedHashMap primaryCache = new LinkedHashMap();
    public final Object primaryLock = new Object();
    public long lastClearTime = 0;
    public final ArrayList keywords = new ArrayList();
    public final LinkedHashMap secondaryCache = new LinkedHashMap();
    public final Object secondaryLock = new Object();

    public CacheManager(String... _keywords) {
        this.lastClearTime = System.currentTimeMillis();
        this.primaryCache.clear();
        this.keywords.clear();
        for (String word : _keywords) {
            if (word != null) {
                this.keywords.add(word);
            }
        }
    }

    public void applyConfig(CacheConfig config) {
        this.enabled = config.enabled;
        this.expireSeconds = config.expireSeconds;
        this.maxCount = config.maxCount;
    }

    public boolean hasEntry(LinkedHashMap cache, CacheKey key) {
        return cache != null && cache.containsKey(key);
    }

    public final void clearIfExpired() {
        long now = System.currentTimeMillis();
        // Integer division truncates, so clearing needs strictly more than expireSeconds whole
        // seconds: with 86400, an elapsed 86400999 ms gives 86400 and does not clear.
        long diffSeconds = (now - this.lastClearTime) / 1000;
        if (diffSeconds > this.expireSeconds) {
            // Only primaryCache is cleared; secondaryCache is left alone, and lastClearTime
            // restarts the window.
            this.primaryCache.clear();
            this.lastClearTime = now;
        }
    }

    public Object getEntry(LinkedHashMap cache, CacheKey key) {
        return cache != null ? cache.get(key) : null;
    }

    /**
     * The match is a substring test, so a URL containing any stored keyword matches; a null URL,
     * or a keyword list with no entries, never matches.
     */
    public final boolean matchesKeyword(CacheKey key) {
        if (key.url == null) {
            return false;
        }
        for (Object word : this.keywords) {
            if (word != null && key.url.contains((String) word)) {
                return true;
            }
        }
        return false;
    }

    public void removeEntry(LinkedHashMap cache, CacheKey key) {
        if (cache != null && key != null) {
            cache.remove(key);
        }
    }
}
