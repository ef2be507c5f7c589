/*
 * Static wrappers for two API 34 calls: permitting background activity starts through
 * ActivityOptions, and marking an EditText as a handwriting delegate.
 */
package com.google.android.material.search;

import android.app.ActivityOptions;
import android.widget.EditText;

public abstract class Api34Helper {
    public static void allowBackgroundActivityStart(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
