package shapes;

/** Kinds of vector shape in an animation frame. */
public enum ShapeType {
    shape,
    rect,
    ellipse,
    keep
}
