/*
 * Layout parameters that carry, beside width and height, a float position stored in a new FPoint,
 * x and y pixel offsets, and an alignment value that cannot change after construction.
 */
package app.map;

import android.view.ViewGroup;

import com.autonavi.base.amap.mapcore.FPoint;

public final class MapLayoutParams extends ViewGroup.LayoutParams {
    public FPoint position;
    public int offsetX;
    public int offsetY;
    public final int align;

    public MapLayoutParams(int width, int height, float x, float y, int offsetX, int offsetY,
                           int align) {
        super(width, height);
        this.position = new FPoint();
        this.position.x = x;
        this.position.y = y;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.align = align;
    }
}
