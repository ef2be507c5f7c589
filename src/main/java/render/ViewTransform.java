package render;

/** How a drawing is fitted into its view: scale, then translation; useScaleX picks the stroke scale axis. */
public class ViewTransform {
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public boolean useScaleX;
}
