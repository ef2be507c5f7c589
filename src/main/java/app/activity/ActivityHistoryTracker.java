package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import store.ActivityHistoryStore;

/**
 * Utility that offers basic features for activity history tracking from one activity to the next.
 * <p>
 * Records the local class name of every started activity, keeping at most the store's maximum number of names.
 */

public final class ActivityHistoryTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        //do nothing here
    }

    /**
     * Keeps the last maxSize started names with the oldest at index 0. With maxSize 20 and 20
     * names stored, the oldest is removed and the new one appended.
     */
    @Override
    public final void onActivityStarted(final Activity activity) {
        //save the name of the current Activity class
        final var activityName = activity.getLocalClassName();
        if (activityName != null) {
            ActivityHistoryStore store = ActivityHistoryHolder.store;
            var activities = store.activities;

            // Only one entry is removed per start, so a list above maxSize shrinks gradually: 12
            // names with maxSize 10 become 11, then 10, and no name is added. With maxSize 0 or
            // less, remove(0) on an empty list throws and is caught below.
            try {
                //read the size of the currently stored instances
                int size = activities.size();

                final int maxSize = store.maxSize;

                if (size < maxSize) {
                    //we're still good to add a new Activity log record
                    activities.add(activityName);
                    return;
                }

                //remove the first record from the list
                activities.remove(0);

                //now we have space for a new record
                if (activities.size() < maxSize) {
                    //this time fine to add
                    activities.add(activityName);
                }
            } catch (final Exception ex) {
                //print the exception
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        //do nothing here
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        //do nothing here
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        //do nothing here
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        //do nothing here
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        //do nothing here
    }

}
