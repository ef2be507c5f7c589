package shapes;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.Map;

/** One vector shape of a frame; shapePath is built from type and args on first draw. */
public class ShapeData {
    public ShapeType type = ShapeType.shape;
    public Map<String, Object> args;
    public ShapeStyle styles;
    public Matrix transform;
    public Path shapePath;
}
