package satellite;

import signal.SatelliteInfo;

/** A satellite record of the status list the location guarder grades. */
public class SatelliteRecord extends SatelliteInfo {
}
