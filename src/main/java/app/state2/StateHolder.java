/*
 * Mutable holder of scale, pivot, label, alpha and mode values; the boxed Float fields start null.
 */
package app.state2;

public final class StateHolder {
    public float scaleX;
    public float scaleY;
    public Float minScale;
    public Float maxScale;
    public Float pivotX;
    public Float pivotY;
    public String label;

    public float alpha = -1;
    public int mode = -2;

}
