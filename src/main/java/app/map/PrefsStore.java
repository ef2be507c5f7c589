package app.map;

import android.content.Context;

/**
 * Reads a string the SDK stored in its own preferences file (named after the SDK key).
 */
public final class PrefsStore {
    private PrefsStore() {
    }

    /**
     * Returns "" for a null context, a missing value or an unreadable file.
     */
    public static String getString(Context context, String key, String prefsName) {
        if (context == null || key == null || prefsName == null) {
            return "";
        }
        try {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
        } catch (Throwable e) {
            return "";
        }
    }
}
