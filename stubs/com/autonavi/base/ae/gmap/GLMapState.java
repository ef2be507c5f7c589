// Stand-in for the AMap map SDK (com.autonavi.base.ae.gmap): the camera state of the map engine.
// The original keeps it in native code; here it is kept in Java: zoom, bearing, tilt and the
// centre in map pixel coordinates. With no renderer there is no projection, so g() hands back
// the screen point unchanged. a is the native instance, b the native engine and d the engine id
// (all 0 without native code).
package com.autonavi.base.ae.gmap;

import android.graphics.Point;

import com.autonavi.amap.mapcore.IPoint;

public class GLMapState {
    public long a;
    public long b;
    public int d;

    private float zoom = 10.0f;
    private float bearing;
    private float tilt;
    private final IPoint center = new IPoint();

    public static long nativeNewInstance(int engineId, long engine) {
        return 0L;
    }

    /** Tilt in degrees. */
    public float a() {
        return tilt;
    }

    /** Bearing in degrees. */
    public float b() {
        return bearing;
    }

    /** Centre in map pixel coordinates. */
    public IPoint c() {
        return center;
    }

    /** Zoom level. */
    public float d() {
        return zoom;
    }

    /** Recomputes the projection after a change; nothing to compute without a renderer. */
    public void e() {
    }

    /** Frees the native instance. */
    public void f() {
        a = 0L;
    }

    /** Screen point to map pixel point. */
    public void g(int x, int y, Point out) {
        out.set(x, y);
    }

    public void h(float tilt) {
        this.tilt = tilt;
    }

    public void i(float bearing) {
        this.bearing = bearing;
    }

    public void j(double x, double y) {
        center.set((int) x, (int) y);
    }

    public void k(float zoom) {
        this.zoom = zoom;
    }
}
