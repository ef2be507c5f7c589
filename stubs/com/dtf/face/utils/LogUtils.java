// Stand-in for the face verification SDK (com.dtf.face.utils.LogUtils): debug request logging,
// switched off.
package com.dtf.face.utils;

import android.content.Context;

public final class LogUtils {
    private LogUtils() {
    }

    public static boolean needLog() {
        return false;
    }

    public static void save(Context context, String name, String content) {
    }

    public static void save(String certifyId, String api, String content) {
    }
}
