package app.map;

import android.content.Context;

import location.LocationUtils;

/**
 * Switches of the location client: whether the time-to-first-fix report is sent, and how far (ms)
 * a fix's time may be from the system clock before it is corrected (0 turns correction off).
 */
public class LocationFlags {
    public static volatile boolean reportEnabled;
    public static volatile long timeOffsetLimit;

    public static boolean isTimeFixEnabled() {
        return timeOffsetLimit > 0L;
    }

    /** Notes (in the client's preferences) when another app's location service was called. */
    public static void markRequested(Context context) {
        if (context != null) {
            context.getSharedPreferences(LocationUtils.PREFS, Context.MODE_PRIVATE).edit()
                    .putLong("other_service_time", System.currentTimeMillis()).apply();
        }
    }
}
