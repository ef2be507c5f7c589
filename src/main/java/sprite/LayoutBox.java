package sprite;

/** Position and size of a sprite in a frame. */
public class LayoutBox {
    public double x;
    public double y;
    public double width;
    public double height;
}
