package app.event;

import com.autonavi.base.ae.gmap.GLMapState;

import mapmsg.GestureMessage;

/**
 * Tilt gesture message of the two-finger vertical move: state 100 begin, 101 step, 102 end.
 * value is the tilt step in degrees, added to the map's tilt.
 */
public class MapEvent extends GestureMessage {
    public static final int KIND = 4;
    public float value;

    public static MapEvent create(int state, float value) {
        MapEvent event = new MapEvent();
        event.kind = KIND;
        event.state = state;
        event.value = value;
        return event;
    }

    @Override
    public void apply(GLMapState state) {
        if (this.state == 101) {
            state.h(state.a() + value);
        }
        this.consumed = true;
        this.finished = true;
    }
}
