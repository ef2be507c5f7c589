package app.map;

import java.util.Vector;

/**
 * The map source configurations registered so far (each EngineConfig once, by equals); callers
 * change the list while holding the main looper's monitor.
 */
public final class LayerRegistry {
    public static final Vector layers = new Vector();

    private LayerRegistry() {
    }
}
