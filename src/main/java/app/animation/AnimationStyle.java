package app.animation;

/**
 * Interpolation of a map animation: type 2 decelerates, with factor the strength of the slowdown
 * (1.0 is a plain quadratic ease-out); any other type runs linearly.
 */
public class AnimationStyle {
    public int type;
    public float factor = 1.0f;

    /** Maps the elapsed fraction (0..1) of the animation to the fraction of its distance done. */
    public float interpolate(float fraction) {
        if (type == 2) {
            return (float) (1.0 - Math.pow(1.0 - fraction, 2.0 * factor));
        }
        return fraction;
    }
}
