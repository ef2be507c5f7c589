package app.camera;

import com.autonavi.base.ae.gmap.GLMapState;

/**
 * Zoom gesture message: state 100 begin, 101 step, 102 end. value is the natural log of the scale
 * change, so each step zooms by value / ln 2 levels (a level doubles the scale). Example: a pinch
 * from span 200 to 400 gives ln 2 and zooms in one level. (x, y) is the screen focus.
 */
public class ScaleEvent extends FocusGesture {
    public static final int KIND = 2;

    public static ScaleEvent create(int state, float value, int x, int y) {
        return new ScaleEvent().init(KIND, state, value, x, y);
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
