package com.alibaba.fastjson.parser.deserializer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

/**
 * The project's own API-26 helpers that the obfuscator left in fastjson's package (fastjson has no
 * class of this name). Each holds one call that exists only from Android 8.0 on, so callers reach
 * it behind their own SDK_INT check.
 */
public abstract class Api26Helper {
    /**
     * The channel the recording service posts its notification on; recordingChannel and
     * setRecordingChannel must agree on it.
     */
    public static final String CHANNEL_ID = "audio_channel_id";

    /** The recording notification's channel, named after the app. */
    public static NotificationChannel recordingChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** One vibration of 500 ms, the same length older devices get from vibrate(500). */
    public static VibrationEffect oneShotVibration() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /** Puts the builder's notification on the channel recordingChannel creates. */
    public static void setRecordingChannel(Notification.Builder builder) {
        builder.setChannelId(CHANNEL_ID);
    }
}
