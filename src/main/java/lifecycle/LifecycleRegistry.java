package lifecycle;

import gnss.cache.LruCache;

/**
 * The app-wide foreground/background registry: its counters track started activities, and the
 * callbacks added to it hear the transitions.
 */
public final class LifecycleRegistry {
    public static final LruCache instance = new LruCache(0, false);

    private LifecycleRegistry() {
    }
}
