package lifecycle;

import gnss.cache.LruCache;

/**
 * The app-wide foreground/background registry: its counters track started activities, and the
 * callbacks added to it hear the transitions (ActivityTracker keeps both). hits counts the started
 * activities; misses is 1 while a configuration change recreates an activity, so that restart is
 * no foreground switch.
 */
public final class LifecycleRegistry {
    public static final LruCache instance = new LruCache(0, false);

    private LifecycleRegistry() {
    }
}
