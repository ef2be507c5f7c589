/*
 * Loading this class sets DEFAULT_KIND to 0, initializes Interpolators, and creates a main-looper
 * Handler whose callback is a MessageCallback of kind 0.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.Interpolators;

public abstract class MainHandler {

    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        // Reading the field makes sure Interpolators is initialized.
        LinearInterpolator interpolator = Interpolators.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

}
