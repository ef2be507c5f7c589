/*
 * Both callbacks read the monitor's shared CopyOnWriteArrayList, so they can iterate it while
 * other threads add or remove listeners. onForeground adds a gate on the registry's counters,
 * while onBackground has none.
 */
package app.foreground;

import android.app.Activity;
import android.os.SystemClock;

import gnss.cache.LruCache;

import image.GlideHelper;

import lifecycle.CacheCallback;
import lifecycle.LifecycleRegistry;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Relays foreground and background transitions to the monitor's listeners. AppNetworkMonitor.init
 * registers one instance with LifecycleRegistry.
 */
public final class ForegroundCallback implements CacheCallback {
    public final AppNetworkMonitor monitor;

    /**
     * Holds the monitor rather than its list, so each event sees the listeners present at that
     * moment.
     */
    public ForegroundCallback(AppNetworkMonitor appMonitor) {
        this.monitor = appMonitor;
    }

    @Override
    public final void onForeground(Activity activity) {
        LruCache lruCache = LifecycleRegistry.instance;
        // Goes on only when the registry's hits counter is exactly 1 and its misses counter is not
        // 1. For example, hits 1 with misses 0 passes, while hits 2 stops here.
        if (lruCache.hits == 1 && lruCache.misses != 1) {
            AppNetworkMonitor appMonitor = this.monitor;
            CopyOnWriteArrayList listeners = appMonitor.listeners;
            if (listeners != null && !listeners.isEmpty()) {
                SystemClock.elapsedRealtime();
                Iterator it = appMonitor.listeners.iterator();
                if (it.hasNext()) {
                    throw GlideHelper.castError(it);
                }
            }
        }
    }

    @Override
    public final void onBackground(Activity activity) {
        AppNetworkMonitor appMonitor = this.monitor;
        CopyOnWriteArrayList listeners = appMonitor.listeners;
        if (listeners != null && !listeners.isEmpty()) {
            SystemClock.elapsedRealtime();
            Iterator it = appMonitor.listeners.iterator();
            if (it.hasNext()) {
                throw GlideHelper.castError(it);
            }
        }
    }
}
