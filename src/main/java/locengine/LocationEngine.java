package locengine;

import provider.LocationProvider;

/** The location engine; provider keeps the last fix and hands fixes on. */
public class LocationEngine {
    public final LocationProvider provider;

    public LocationEngine(LocationProvider provider) {
        this.provider = provider;
    }
}
