package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * The location SDK's own key-value file ("LocationKeyValue"). prefs is opened from the process
 * context on first use; put stages values that save writes out.
 */
public class KeyValueStore {
    public static final String PREFS_NAME = "LocationKeyValue";
    public static KeyValueStore instance;

    public final int kind;
    public Object prefs;
    public SharedPreferences.Editor editor;

    public KeyValueStore(int kind) {
        this.kind = kind;
    }

    public static synchronized KeyValueStore getInstance() {
        if (instance == null) {
            instance = new KeyValueStore(11);
        }
        instance.open();
        return instance;
    }

    /** Opens the file once a context is known; false while there is none. */
    public synchronized boolean open() {
        if (prefs == null) {
            Context context = AppContextHolder.INSTANCE.context;
            if (context == null) {
                return false;
            }
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return true;
    }

    public synchronized String getString(String key, String defaultValue) {
        return open() ? ((SharedPreferences) prefs).getString(key, defaultValue) : defaultValue;
    }

    /** A boolean setting stored as text ("true"/"false"); defaultValue when absent. */
    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** A long setting; 0 when absent. */
    public synchronized long getLong(String key) {
        if (!open()) {
            return 0L;
        }
        try {
            return ((SharedPreferences) prefs).getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public synchronized void put(String key, String value) {
        if (!open()) {
            return;
        }
        if (editor == null) {
            editor = ((SharedPreferences) prefs).edit();
        }
        editor.putString(key, value);
    }

    public synchronized void remove(String key) {
        if (!open()) {
            return;
        }
        if (editor == null) {
            editor = ((SharedPreferences) prefs).edit();
        }
        editor.remove(key);
    }

    public synchronized void save() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
