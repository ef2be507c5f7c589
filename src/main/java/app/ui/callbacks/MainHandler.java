package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.AnimationUtils2;

public abstract class MainHandler {

    public static final int DEFAULT_KIND;

    static {
        // Matches the kind passed to the MessageCallback below, which rejects what 0 and 1.
        DEFAULT_KIND = 0;
        // Reading the field makes sure AnimationUtils2 is initialized.
        LinearInterpolator interpolator = AnimationUtils2.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new MessageCallback(0));
    }

}
