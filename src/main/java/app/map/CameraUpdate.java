/*
 * Describes one camera change (zoom, bearing, tilt, center and an optional screen anchor) and
 * writes it into a GLMapState. Fields left as NaN or null keep the state's current values. apply
 * fills those in, clamps zoom and tilt through AnchorLiveCoverHolder, wraps bearing, sets each
 * value and then moves the center. applyAnimated first turns the rotation field into a zoom step
 * when animMode is not zero.
 */
package app.map;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import geom.point.PooledPoint;

public final class CameraUpdate {
    public final int animMode;
    public Point anchor;
    public PooledPoint pixelCenter;
    public float zoom;
    public float bearing;
    public float tilt;
    public float rotation;
    public int minLevel;
    public int maxLevel;
    public ProviderState easing;

    /**
     * Zoom, tilt and bearing start as NaN, which apply reads as "keep the state's current value".
     */
    public CameraUpdate(int animMode) {
        this.animMode = animMode;
        anchor = null;
        zoom = Float.NaN;
        tilt = Float.NaN;
        bearing = Float.NaN;
    }

    public final void apply(GLMapState glMapState) {
        zoom = Float.isNaN(zoom) ? glMapState.d() : zoom;
        bearing = Float.isNaN(bearing) ? glMapState.b() : bearing;
        tilt = Float.isNaN(tilt) ? glMapState.a() : tilt;
        zoom = AnchorLiveCoverHolder.clampZoom(easing, zoom);
        tilt = AnchorLiveCoverHolder.clampTilt(easing, tilt, zoom);
        // Wraps any bearing into [0, 360): -30 gives (-30 + 360) % 360 = 330, and 725 gives 5.
        bearing = (float) ((bearing % 360.0 + 360.0) % 360.0);
        // The map point under the anchor is captured before zoom, bearing or tilt change, so the
        // step below can pin it.
        if (anchor != null && this.pixelCenter == null) {
            final Point mapPoint = new Point();
            glMapState.g(anchor.x, anchor.y, mapPoint);
            this.pixelCenter = new PooledPoint(mapPoint.x, mapPoint.y);
        }
        if (!Float.isNaN(zoom)) {
            glMapState.k(zoom);
        }
        if (!Float.isNaN(bearing)) {
            glMapState.i(bearing);
        }
        if (!Float.isNaN(tilt)) {
            glMapState.h(tilt);
        }
        if (anchor != null) {
            // keep the anchor's screen point on the same map point after the change
            final PooledPoint pixelCenter = this.pixelCenter;
            final int x = this.anchor.x;
            final int y = this.anchor.y;
            glMapState.e();
            final Point anchorPoint = new Point();
            glMapState.g(x, y, anchorPoint);
            final IPoint center = glMapState.c();
            // Shifts the center by how far the anchor's map point drifted. Center (1000, 1000),
            // pixelCenter (500, 500) and re-projected anchor (520, 490) give a new center of (980,
            // 1010).
            glMapState.j(center.x + pixelCenter.x - anchorPoint.x, center.y + pixelCenter.y - anchorPoint.y);
            return;
        }
        // A pixelCenter of (0, 0) is treated as unset and leaves the center alone.
        if (this.pixelCenter != null && (this.pixelCenter.x != 0.0 || this.pixelCenter
                .y != 0.0)) {
            glMapState.j(this.pixelCenter.x, this.pixelCenter.y);
        }
    }

    public final void applyAnimated(GLMapState glMapState) {
        switch (animMode) {
            case 0: {
                apply(glMapState);
                break;
            }
            default: {
                // Outside mode 0 the rotation field is a zoom step added to the current zoom,
                // clamped, then applied.
                zoom = glMapState.d() + rotation;
                zoom = AnchorLiveCoverHolder.clampZoom(easing, zoom);
                apply(glMapState);
            }
        }
    }
}
