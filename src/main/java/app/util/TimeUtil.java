package app.util;

import android.os.SystemClock;

/** Time arithmetic on the elapsed-realtime clock. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Milliseconds from base (elapsed realtime) until now; 0 if base lies ahead. */
    public static long elapsed(long base) {
        return Math.max(0L, SystemClock.elapsedRealtime() - base);
    }
}
