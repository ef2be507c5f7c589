package app.core;

import app.map.LocationClientCore;

/**
 * The render listener of one map: the map it asks to redraw (MapHandler mode 0, what 10) until
 * it is closed; a map replaces its listener with a new one, so a closed or replaced listener
 * asks for nothing.
 */
public class SignalListener {
    public final LocationClientCore map;
    public volatile boolean closed;

    public SignalListener(LocationClientCore map) {
        this.map = map;
    }

    public void close() {
        closed = true;
    }
}
