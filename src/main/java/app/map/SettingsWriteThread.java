/*
 * Encrypts and encodes a string on its own thread, then writes it under the IdStore's key to the
 * stores that the flag bits select. Nothing is written if encoding fails or gives an empty string.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

public final class SettingsWriteThread extends Thread {
    public final IdStore target;
    public final String value;
    public final int flags;

    public SettingsWriteThread(IdStore idStore, String value, int flags) {
        this.target = idStore;
        this.value = value;
        this.flags = flags;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        String value = this.value;
        String encoded = null;
        try {
            // A failure in UTF-8 conversion, encryption or encoding leaves encoded null, and the
            // empty check below then returns early.
            encoded = StatsUtil.encodeBytes(ByteCipher.encrypt(value.getBytes("UTF-8")));
        } catch (Throwable unused) {
        }
        if (TextUtils.isEmpty(encoded)) {
            return;
        }
        int i = this.flags;
        IdStore idStore = this.target;
        // Each bit is tested on its own, so flags 257 writes to system settings and private
        // preferences but skips MapUtil. System settings are written only with write permission,
        // and their errors are swallowed.
        if ((i & 1) > 0) {
            try {
                if (Settings.System.canWrite(idStore.appContext)) {
                    Settings.System.putString(idStore.appContext.getContentResolver(), idStore.settingKey, encoded);
                }
            } catch (Exception unused2) {
            }
        }
        if ((i & 16) > 0) {
            MapUtil.putPrefValue(idStore.appContext, idStore.settingKey, encoded);
        }
        if ((i & 256) > 0) {
            SharedPreferences.Editor edit = idStore.appContext.getSharedPreferences(IdStore.prefsName, Context.MODE_PRIVATE).edit();
            edit.putString(idStore.settingKey, encoded);
            edit.apply();
        }
    }
}
