package satellite;

/**
 * One satellite of an observation epoch handed to the GNSS solver: its constellation letter
 * (G GPS, R GLONASS, E Galileo, C BeiDou, J QZSS, S SBAS), number, signal strength and
 * pseudorange in metres.
 */
public class SatelliteInfo {
    public String system;
    public int svid;
    public double cn0DbHz;
    public double pseudorange;
    public double pseudorangeRate;
}
