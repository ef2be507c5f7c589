/*
 * Counts started activities and, as Application lifecycle callbacks, toggles the started flag on
 * each tracked CacheManager. The flag is cleared when activities start and set when the count
 * falls back to zero. At that point each manager's pending in-memory logs are handed to its
 * LogBatchUploader as one MEM_CACHE batch. UploadTask only pulls further disk batches while that
 * flag is clear.
 */
package app.cache;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.buffer.PayResultCallback;
import app.location3.LocationUploader;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public boolean inBackground;
    /**
     * Incremented on every start and decremented on every stop; zero means no activity is started.
     */
    public int startedActivities;
    /**
     * Holds CacheHolder items; null means there is nothing to notify.
     */
    public ArrayList trackers;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.startedActivities++;
        // The flag makes the loop below run once per run of starts, not on every start; it is
        // reset only when the count returns to zero.
        if (this.inBackground) {
            return;
        }
        this.inBackground = true;
        if (this.trackers != null) {
            Iterator it = this.trackers.iterator();
            while (it.hasNext()) {
                ((CacheHolder) it.next()).manager.started = false;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int remaining = this.startedActivities - 1;
        this.startedActivities = remaining;
        if (remaining == 0) {
            this.inBackground = false;
            if (this.trackers != null) {
                Iterator it = this.trackers.iterator();
                while (it.hasNext()) {
                    CacheHolder tracker = (CacheHolder) it.next();
                    CacheManager cacheManager = tracker.manager;
                    cacheManager.started = true;
                    PayResultCallback store = cacheManager.store;
                    // Flush the pending in-memory logs when the last activity stops.
                    synchronized (store) {
                        // The check, the hand-off and the reset run under the store's lock as one
                        // step; a null or empty pending list sends nothing.
                        if (store.pending != null) {
                            ArrayList pending = (ArrayList) store.pending;
                            if (!pending.isEmpty()) {
                                ((LogBatchUploader) store.uploader).enqueue(new LocationUploader(false, (ArrayList) store.pending, CacheLevel.MEM_CACHE, null));
                                store.pending = null;
                                store.count = 0;
                            }
                        }
                    }
                }
            }
        }
    }
}
