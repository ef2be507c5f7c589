/*
 * Keeps one process-wide instance bound to the application context and stores an encrypted string
 * under settingKey in up to three places chosen by a bit mask. On the main thread, writeSetting
 * hands the content to a SettingsWriteThread. On other threads it encrypts the UTF-8 bytes with
 * ByteCipher, encodes them with StatsUtil and writes the result to each selected target.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.cynoria.user.activity.ActivityMessageHandler;

public final class IdStore {
    public static IdStore instance;
    public final Context appContext;
    public String settingKey;

    public IdStore(Context context) {
        this.appContext = context.getApplicationContext();
        // A thread without a Looper cannot host a handler, so the handler is bound to the main
        // looper instead.
        if (Looper.myLooper() == null) {
            new ActivityMessageHandler(Looper.getMainLooper(), this);
        } else {
            new ActivityMessageHandler(this);
        }
    }

    /**
     * Double-checked locking: only the first call's context is used, and later calls get the same
     * instance whatever context they pass.
     */
    public static IdStore getInstance(Context context) {
        if (instance == null) {
            synchronized (IdStore.class) {
                if (instance == null) {
                    instance = new IdStore(context);
                }
            }
        }

        return instance;
    }

    public static final String prefsName = ParamEncoder.decode("SU2hhcmVkUHJlZmVyZW5jZUFkaXU");

    public final synchronized void writeSetting(String writingTaskContent, int flags) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new SettingsWriteThread(this, writingTaskContent, flags).start();
        } else {
            String fileContent = null;

            try {
                // Any failure while encrypting or encoding is swallowed and leaves fileContent
                // null, so nothing is written.
                fileContent = StatsUtil.encodeBytes(ByteCipher.encrypt(writingTaskContent.getBytes("UTF-8")));
            } catch (Throwable ignored) {

            }

            // An empty or null result skips every target. Otherwise each target is tried on its
            // own; for example, flags 0x101 write system settings and shared preferences but skip
            // the data store.
            if (!TextUtils.isEmpty(fileContent)) {
                // bit flags select the targets: 0x1 system settings, 0x10 data store, 0x100 shared preferences
                if ((flags & 1) > 0) {
                    try {
                        // A failed system-settings write, for example without the write-settings
                        // permission, is ignored and does not stop the other targets.
                        Settings.System.putString(this.appContext.getContentResolver(), settingKey, fileContent);
                    } catch (Exception ignored) {

                    }
                }

                if ((flags & 16) > 0) {
                    MapUtil.putPrefValue(this.appContext, settingKey, fileContent);
                }

                if ((flags & 256) > 0) {
                    SharedPreferences.Editor editor = this.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                    editor.putString(settingKey, fileContent);
                    // apply() saves asynchronously, unlike the commit() used by MapUtil's
                    // preference helpers.
                    editor.apply();
                }

            }
        }
    }


}
