package callbacks;

import android.graphics.Canvas;

/** Draws extra content for a sprite key on top of a frame. */
public interface CanvasDrawer {
    boolean invoke(Canvas canvas, int frameIndex);
}
