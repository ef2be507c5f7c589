package satellite;

/**
 * One satellite as the GNSS status reports it: whether it was used in the fix, its constellation,
 * signal strength, position in the sky, id, whether almanac and ephemeris are known, and the
 * carrier frequency.
 */
public class SignalInfo {
    public boolean usedInFix;
    public int constellation;
    public float cn0;
    public float elevation;
    public float azimuth;
    public int svid;
    public boolean hasAlmanac;
    public boolean hasEphemeris;
    public float carrierFrequency;
}
