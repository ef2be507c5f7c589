package app.map;

import app.store.KeyValueStore;

/**
 * Reads the location SDK's own saved values (its key-value file) by name.
 */
public final class ValueStore {
    private ValueStore() {
    }

    /** The value saved under name, or null when there is none. */
    public static String read(String name) {
        return KeyValueStore.getInstance().getString(name, null);
    }
}
