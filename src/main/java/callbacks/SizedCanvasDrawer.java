package callbacks;

import android.graphics.Canvas;

/** Like CanvasDrawer, also told the sprite's layout width and height. */
public interface SizedCanvasDrawer {
    boolean invoke(Canvas canvas, int frameIndex, int width, int height);
}
