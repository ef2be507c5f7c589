package sprite;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import shapes.ShapeData;
import vector.DataPath;

/** A sprite's state in one frame: opacity 0..1, box, transform, optional mask and shapes. */
public class FrameEntity {
    public double alpha;
    public LayoutBox layout = new LayoutBox();
    public Matrix transform = new Matrix();
    public DataPath maskPath;
    public List<ShapeData> shapes = new ArrayList<>();
}
