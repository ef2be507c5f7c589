package com.google.android.material.search;

import android.app.ActivityOptions;
import android.widget.EditText;

/**
 * Holds single platform calls, each in its own method, so that callers only reach them through
 * these wrappers.
 */
public abstract class c_2 {
    public static void a(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

    /**
     * Lets stylus handwriting that starts on another view be delegated to this field.
     */
    public static void b(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
