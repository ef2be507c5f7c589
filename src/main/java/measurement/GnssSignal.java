package measurement;

import satellite.SignalInfo;

/**
 * One satellite signal of a GNSS batch report.
 */
public final class GnssSignal extends SignalInfo {
}
