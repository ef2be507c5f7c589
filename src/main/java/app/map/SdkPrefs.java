package app.map;

import android.content.Context;

/** Stores text for an SDK in that SDK's own preferences file. */
public final class SdkPrefs {
    private SdkPrefs() {
    }

    public static void putString(Context context, SdkRecord sdk, String key, String value) {
        context.getSharedPreferences(sdk.getName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
