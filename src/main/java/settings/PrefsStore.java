package settings;

import android.content.SharedPreferences;

/**
 * A preferences file read directly and written through one editor: put calls collect changes
 * until commit writes them.
 */
public class PrefsStore {
    public final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public synchronized void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public synchronized void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public synchronized boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean written = editor.commit();
        editor = null;
        return written;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
