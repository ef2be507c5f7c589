package com.calnorel.facebeauty.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/** The device number the "sn" authorization is bound to. */
public class FBSNUtil {

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
