package locationhub;

import fence.SpecificFenceManager;
import locengine.LocationEngine;
import netcheck.NetworkChecker;

/** Ties the location engine to the fence manager and the network check each fix drives. */
public class LocationCoordinator {
    public SpecificFenceManager fenceManager;
    public final LocationEngine engine;
    public final NetworkChecker networkChecker;

    public LocationCoordinator(LocationEngine engine, NetworkChecker networkChecker) {
        this.engine = engine;
        this.networkChecker = networkChecker;
    }
}
