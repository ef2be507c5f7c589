package status;

import satellite.Satellite;

/**
 * A satellite as the platform's status callback reported it, with the time of the report.
 */
public class SatelliteStatus extends Satellite {
    public long time;
}
