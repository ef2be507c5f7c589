package settings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.map.ActionCallback;

/**
 * Registered once per process for the setting service's cache: counts started activities, so the
 * cache knows whether the app is in the foreground.
 */
public final class CacheLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public final ActionCallback cache;
    public int startedActivities;

    public CacheLifecycleCallback(ActionCallback cache) {
        this.cache = cache;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
