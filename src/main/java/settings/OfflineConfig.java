package settings;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * Saved state of the offline location data: the time of the offline configuration last applied
 * (config_time) and the day of the year the tables were last decayed (last_decay_time). -1 means
 * not read from the store yet.
 */
public final class OfflineConfig {
    public static long configTime = -1L;
    public static int lastDecayDay = -1;
    public static PrefsStore store;

    private OfflineConfig() {
    }

    /** Opens the store on first use. */
    public static synchronized void ensureLoaded() {
        if (store == null) {
            Context context = AppContextHolder.INSTANCE.getContext();
            store = new PrefsStore(context.getSharedPreferences("offline_config", Context.MODE_PRIVATE));
        }
    }
}
