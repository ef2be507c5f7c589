package signal;

/** One satellite of a status report: its signal strength (accuracy, dB-Hz), whether used in the fix, its constellation type. */
public class SatelliteInfo {
    public float accuracy;
    public boolean valid;
    public int type;
}
