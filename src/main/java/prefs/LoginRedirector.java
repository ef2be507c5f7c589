package prefs;

import app.store.KeyValueStore;

/**
 * Settings of the location SDK kept in its key-value file.
 */
public final class LoginRedirector {
    private LoginRedirector() {
    }

    public static KeyValueStore getInstance() {
        return KeyValueStore.getInstance();
    }

    public static String getString(String key, String defaultValue) {
        return KeyValueStore.getInstance().getString(key, defaultValue);
    }

    public static void saveString(String key, String value) {
        KeyValueStore store = KeyValueStore.getInstance();
        store.put(key, value);
        store.save();
    }
}
