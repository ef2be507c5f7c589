package app.camera;

import com.autonavi.base.ae.gmap.GLMapState;

/**
 * Rotation gesture message: state 100 begin, 101 step, 102 end. value is the step in degrees,
 * added to the map's bearing and wrapped into [0, 360). (x, y) is the screen focus.
 */
public class RotateEvent extends FocusGesture {
    public static final int KIND = 3;

    public static RotateEvent create(int state, float value, int x, int y) {
        return new RotateEvent().init(KIND, state, value, x, y);
    }

    @Override
    public void apply(GLMapState state) {
        if (this.state == 101) {
            float bearing = state.b() + value;
            state.i((float) ((bearing % 360.0 + 360.0) % 360.0));
        }
        this.consumed = true;
        this.finished = true;
    }
}
