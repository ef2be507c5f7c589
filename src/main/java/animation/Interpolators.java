package animation;

import android.view.animation.LinearInterpolator;

/**
 * Interpolators shared by the app's view animations.
 */
public final class Interpolators {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private Interpolators() {
    }
}
