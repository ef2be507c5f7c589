package satellite;

/**
 * One satellite the GNSS engine sees: its id within its constellation, the constellation type,
 * carrier-to-noise density (dB-Hz), position in the sky (degrees) and whether it was used in the
 * last fix.
 */
public class Satellite {
    public int svid;
    public int constellation;
    public float cn0;
    public float azimuth;
    public float elevation;
    public boolean usedInFix;
}
