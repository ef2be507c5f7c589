package provider;

import app.dispatch.LocationDispatcher;
import locmodel.TimedLocation;

/** Keeps the last fix and the dispatcher that passes fixes on. */
public class LocationProvider {
    public volatile TimedLocation lastLocation;
    public LocationDispatcher dispatcher;
}
