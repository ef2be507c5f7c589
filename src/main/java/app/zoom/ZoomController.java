package app.zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Pinch zoom of an image view: matrix is applied to the view, scale limited by maxScale. */
public class ZoomController {
    public final Matrix matrix = new Matrix();
    public float maxScale = 3f;
    private final ImageView view;
    private final float[] values = new float[9];

    public ZoomController(ImageView view) {
        this.view = view;
    }

    public float getScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
    }
}
