package app.config;

import listener.LocationListenerBase;
import location.ExtLocation;

/**
 * Keeps network fixes coming while the scene is needed; the discerner reads the fixes from the
 * network service itself, so this only remembers the latest one.
 */
public class SceneLocationListener extends LocationListenerBase {
    public volatile ExtLocation lastLocation;

    public SceneLocationListener(int mask) {
        super(mask);
    }

    @Override
    public void onLocation(ExtLocation location) {
        if (location != null) {
            lastLocation = location;
        }
    }
}
