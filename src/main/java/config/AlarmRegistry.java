package config;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import appcontext.AppContextHolder;

import java.util.HashMap;

/**
 * The device alarms the location SDK has set, by tag (ConfigHolder.alarms).
 */
public final class AlarmRegistry {
    private final HashMap<String, PendingIntent> alarms = new HashMap<>();

    /** Cancels the alarm set under tag, if there is one. */
    public synchronized void cancel(String tag) {
        PendingIntent intent = alarms.remove(tag);
        if (intent != null) {
            AlarmManager manager = (AlarmManager) AppContextHolder.INSTANCE.getContext().getSystemService(Context.ALARM_SERVICE);
            manager.cancel(intent);
        }
    }
}
