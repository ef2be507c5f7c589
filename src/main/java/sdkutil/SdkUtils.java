package sdkutil;

import amapcore.SdkInfo;
import logging.LogConfig;

import android.util.Log;

/**
 * Location SDK helpers: the SDK's identity for the privacy records, and error logging in the
 * SDK's "class, method" form.
 */
public final class SdkUtils {
    public static final String SDK_NAME = "loc";

    private SdkUtils() {
    }

    public static SdkInfo getSdkInfo() {
        return new SdkInfo(SDK_NAME, LogConfig.sdkVersion);
    }

    public static void logError(String className, String methodName, Throwable error) {
        Log.e("AMapLocation", className + "." + methodName, error);
    }
}
