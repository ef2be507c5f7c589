package com.alibaba.fastjson.parser.deserializer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

/**
 * Outlined API 26+ platform calls the app's code reaches under this obfuscated name (fastjson has
 * no such class): b and l build and attach the notification channel "audio_channel_id" of
 * LiveAnchorActivity.LocalRecordingService; e is the 500 ms vibration of LeftGiftsItemLayout.
 */
public final class c_2 {
    private static final String CHANNEL_ID = "audio_channel_id";

    private c_2() {
    }

    public static NotificationChannel b(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void l(Notification.Builder builder) {
        builder.setChannelId(CHANNEL_ID);
    }

    public static VibrationEffect e() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
