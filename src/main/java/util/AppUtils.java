package util;

import android.util.Log;

/**
 * Helpers of the remote configuration client: hex digits for signatures, and a record of failed
 * configuration fetches.
 */
public final class AppUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static volatile int failureCount;

    private AppUtils() {
    }

    public static void reportFailure() {
        failureCount++;
        Log.w("AppUtils", "remote config request failed, failures: " + failureCount);
    }
}
