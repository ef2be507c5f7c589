package app.map;

import android.content.Context;

/** Stores text for an SDK in that SDK's own preferences file. */
public final class p7_2 {
    private p7_2() {
    }

    public static void b(Context context, m6_2 sdk, String key, String value) {
        context.getSharedPreferences(sdk.d(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
