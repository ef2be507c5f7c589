package mapmsg;

import com.autonavi.base.ae.gmap.GLMapState;

/**
 * A queued change of the map view, applied to the map state frame by frame until finished.
 */
public abstract class MapMessage {
    public boolean finished;

    public abstract void apply(GLMapState state);
}
