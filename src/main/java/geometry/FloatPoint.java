package geometry;

/**
 * A point with float coordinates: the pen position while an SVG-style path string is parsed.
 */
public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
