package app.map;

import android.view.MotionEvent;

import app.overlay.Overlay;
import geom.point.PooledPoint;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of map overlays drawn by the native overlay layer: keeps the overlays in drawing order
 * (last on top) and finds the one under a touch. A marker's screen box is hitSize pixels around
 * its screen point (screenX/screenY filled in by the renderer).
 */
public class OverlayLayer {
    public AMapNativeGlOverlayLayer nativeLayer;
    public final List<Overlay> overlays = new ArrayList<>();
    public final java.util.HashMap<String, float[]> screenPoints = new java.util.HashMap<>();
    public float hitSize = 40.0f;
    public boolean moving;
    public boolean visible = true;
    public Overlay selected;

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The top-most overlay whose screen box holds the point, or null. */
    public synchronized Overlay hitTest(PooledPoint point) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            float[] screen = screenPoints.get(overlay.getId());
            if (screen != null && Math.abs(point.x - screen[0]) <= hitSize / 2
                    && Math.abs(point.y - screen[1]) <= hitSize / 2) {
                return overlay;
            }
        }
        return null;
    }

    /**
     * Passes a touch to the layer; phase 1 and 0 (press, tap) select the overlay under it, phase
     * 3 (release) keeps the selection. Returns the overlay touched, or null.
     */
    public Overlay dispatchTouch(MotionEvent event, int phase) {
        PooledPoint point = PooledPoint.obtain();
        point.x = event.getX();
        point.y = event.getY();
        Overlay hit = hitTest(point);
        point.recycle();
        if (phase != 3 && hit != null) {
            selected = hit;
        }
        return hit;
    }

    /** Moves the overlay to the top of the drawing order. */
    public synchronized void set2Top(String id) {
        for (int i = 0; i < overlays.size(); i++) {
            if (id != null && id.equals(overlays.get(i).getId())) {
                overlays.add(overlays.remove(i));
                return;
            }
        }
    }

    public void resetSelection() {
        selected = null;
    }
}
