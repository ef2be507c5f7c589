package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import gnss.cache.LruCache;

/**
 * Remembers the activity last resumed, once registered with the application, and keeps the
 * LifecycleRegistry: its callbacks hear when the first activity starts (foreground) and the last
 * one stops (background).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    private WeakReference<Activity> current;

    public Activity getCurrentActivity() {
        return current != null ? current.get() : null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LruCache registry = LifecycleRegistry.instance;
        registry.hits++;
        if (registry.hits == 1 && registry.misses != 1) {
            for (CacheCallback callback : new ArrayList<>(registry.callbacks)) {
                callback.onForeground(activity);
            }
        }
        registry.misses = 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LruCache registry = LifecycleRegistry.instance;
        registry.hits--;
        registry.misses = activity.isChangingConfigurations() ? 1 : 0;
        if (registry.hits == 0 && registry.misses != 1) {
            for (CacheCallback callback : new ArrayList<>(registry.callbacks)) {
                callback.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
