package shapes;

/** Fill and stroke of a shape; colours are ARGB, lineDash is [dash, gap, phase]. */
public class ShapeStyle {
    public int fill;
    public int stroke;
    public float strokeWidth;
    public String lineCap = "butt";
    public String lineJoin = "miter";
    public float miterLimit;
    public float[] lineDash = new float[0];
}
