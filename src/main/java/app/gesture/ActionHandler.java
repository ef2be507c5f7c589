package app.gesture;

import app.event.MapEvent;
import app.map.LocationClientCore;
import app.map.TouchDispatcher;
import app.map.TwoFingerPanDetector;

/**
 * Listener of the two-finger vertical move (map tilt): posts the begin and end messages of the
 * tilt gesture and, at the end, clears the dispatcher's tilt state.
 */
public class ActionHandler {
    /** The TouchDispatcher the detector belongs to. */
    public final Object dispatcher;

    public ActionHandler(TouchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void onGestureBegin(TwoFingerPanDetector detector) {
        LocationClientCore core = ((TouchDispatcher) dispatcher).core;
        if (core != null) {
            core.addGestureMessage(MapEvent.create(100, 0.0f));
        }
    }

    public void onGestureEnd(TwoFingerPanDetector detector) {
        TouchDispatcher touchDispatcher = (TouchDispatcher) dispatcher;
        LocationClientCore core = touchDispatcher.core;
        if (core != null && touchDispatcher.pinching) {
            core.addGestureMessage(MapEvent.create(102, 0.0f));
        }
        touchDispatcher.pinching = false;
        touchDispatcher.pointerLimit = 0;
    }
}
