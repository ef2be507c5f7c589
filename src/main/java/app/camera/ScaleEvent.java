package app.camera;

import com.autonavi.base.ae.gmap.GLMapState;

import mapmsg.GestureMessage;

/**
 * Zoom gesture message: state 100 begin, 101 step, 102 end. value is the natural log of the scale
 * change, so each step zooms by value / ln 2 levels (a level doubles the scale). Example: a pinch
 * from span 200 to 400 gives ln 2 and zooms in one level. (x, y) is the screen focus.
 */
public class ScaleEvent extends GestureMessage {
    public static final int KIND = 2;
    public float value;
    public int x;
    public int y;

    public static ScaleEvent create(int state, float value, int x, int y) {
        ScaleEvent event = new ScaleEvent();
        event.kind = KIND;
        event.state = state;
        event.value = value;
        event.x = x;
        event.y = y;
        return event;
    }

    @Override
    public void apply(GLMapState state) {
        if (this.state == 101) {
            state.k(state.d() + (float) (value / Math.log(2.0)));
        }
        this.consumed = true;
        this.finished = true;
    }
}
