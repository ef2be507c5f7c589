package app.map;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import mapmsg.GestureMessage;

/**
 * Drag gesture message: state 100 begin, 101 step, 102 end. (dx, dy) is the finger's step in
 * screen pixels and (x, y) its position. A step moves the map centre against the finger in map
 * pixels, which are screen pixels at zoom 20: at zoom z one screen pixel is 2^(20 - z) map
 * pixels.
 */
public class CameraMath extends GestureMessage {
    public static final int KIND = 1;
    public float dx;
    public float dy;
    public float x;
    public float y;

    public static CameraMath create(int state, float dx, float dy, float x, float y) {
        CameraMath message = new CameraMath();
        message.kind = KIND;
        message.state = state;
        message.dx = dx;
        message.dy = dy;
        message.x = x;
        message.y = y;
        return message;
    }

    @Override
    public void apply(GLMapState state) {
        if (this.state == 101) {
            double perPixel = Math.pow(2.0, 20.0 - state.d());
            IPoint center = state.c();
            state.j(center.x - dx * perPixel, center.y - dy * perPixel);
        }
        this.consumed = true;
        this.finished = true;
    }
}
