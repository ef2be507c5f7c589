/*
 * Static logging helpers at four levels. The one-argument forms use the fixed tag "FBLog", and the
 * Object-tag forms use the tag object's simple class name. All of them end in the String-tag
 * forms, which act only while FBConfig.isLog is true.
 */
package com.calnorel.facebeauty.common;

import androidx.annotation.NonNull;

import com.calnorel.facebeauty.FBConfig;

public class FBLog {

    public static void d(Object msg) {
        d("FBLog", msg);
    }

    public static void e(Object msg) {
        e("FBLog", msg);
    }

    public static void i(Object msg) {
        i("FBLog", msg);
    }

    public static void w(Object msg) {
        w("FBLog", msg);
    }

    /**
     * A String tag picks the String overload instead, so only non-String tags go through getClass;
     * passing this gives the caller's class name.
     */
    public static void d(@NonNull Object tag, Object msg) {
        d(tag.getClass().getSimpleName(), msg);
    }

    public static void e(@NonNull Object tag, Object msg) {
        e(tag.getClass().getSimpleName(), msg);
    }

    public static void i(@NonNull Object tag, Object msg) {
        i(tag.getClass().getSimpleName(), msg);
    }

    public static void w(@NonNull Object tag, Object msg) {
        w(tag.getClass().getSimpleName(), msg);
    }

    public static void d(String tag, Object msg) {
        // When the flag is on, msg is converted with toString, so a null msg throws
        // NullPointerException; when it is off, msg is never touched.
        if (FBConfig.isLog) {
            msg.toString();
        }
    }

    public static void e(String tag, Object msg) {
        if (FBConfig.isLog) {
            msg.toString();
        }
    }

    public static void i(String tag, Object msg) {
        if (FBConfig.isLog) {
            msg.toString();
        }
    }

    public static void w(String tag, Object msg) {
        if (FBConfig.isLog) {
            msg.toString();
        }
    }
}
