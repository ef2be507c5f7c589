package app.activity;

import java.util.ArrayList;

import store.ActivityHistoryStore;

/**
 * Holds a reference to the store of {@link android.app.Activity}s that got visited (=> {@link android.app.Activity#onStart()})
 */
public abstract class ActivityHistoryHolder {

    /**
     * initialise the store once with an empty list and a start maxSize of 20 {@link android.app.Activity} names in the list
     */
    public static final ActivityHistoryStore store;

    static {
        // Runs once when the class is first loaded. The reference is final, but the list and
        // maxSize stay mutable through it.
        ActivityHistoryStore initialStore = new ActivityHistoryStore();
        initialStore.activities = new ArrayList<>();
        initialStore.maxSize = 20;
        store = initialStore;
    }

}
