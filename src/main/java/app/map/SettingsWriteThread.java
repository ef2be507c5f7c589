package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Writes the encrypted value to up to three stores on its own thread.
 */
public final class SettingsWriteThread extends Thread {
    public final IdStore target;
    public final String value;
    public final int flags;

    public SettingsWriteThread(IdStore idStore, String str, int i) {
        this.target = idStore;
        this.value = str;
        this.flags = i;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        String str = this.value;
        String str2 = null;
        try {
            str2 = StatsUtil.encodeBytes(ByteCipher.encrypt(str.getBytes("UTF-8")));
        } catch (Throwable unused) {
        }
        // If encryption or encoding fails or yields an empty string, no store is written.
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        int i = this.flags;
        IdStore idStore = this.target;
        // flags is a bit set: 1 system settings, 16 DataStore, 256 shared preferences; e.g. 17
        // writes the first two.
        if ((i & 1) > 0) {
            try {
                // Written only with write permission; errors are ignored so the remaining stores
                // still run.
                if (Settings.System.canWrite(idStore.appContext)) {
                    Settings.System.putString(idStore.appContext.getContentResolver(), idStore.settingKey, str2);
                }
            } catch (Exception unused2) {
            }
        }
        if ((i & 16) > 0) {
            MapUtil.putPrefValue(idStore.appContext, idStore.settingKey, str2);
        }
        if ((i & 256) > 0) {
            SharedPreferences.Editor edit = idStore.appContext.getSharedPreferences(IdStore.prefsName, Context.MODE_PRIVATE).edit();
            edit.putString(idStore.settingKey, str2);
            edit.apply();
        }
    }
}
