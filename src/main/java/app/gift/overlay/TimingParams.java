/*
 * Plain mutable holder for a float scale and a duration in milliseconds.
 */
package app.gift.overlay;

public final class TimingParams {
    public float scale;
    public long durationMillis;
}
