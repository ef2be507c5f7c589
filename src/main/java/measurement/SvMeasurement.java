package measurement;

/**
 * One satellite's solved measurement of an epoch as the signal report carries it: whether it is
 * valid, C/N0, pseudorange and its rate, carrier frequency, satellite number, whether the carrier
 * phase has an ambiguity or a half-cycle slip, and the epoch time.
 */
public class SvMeasurement {
    public float carrierFrequencyHz;
    public double cn0DbHz;
    public boolean hasAmbiguity;
    public boolean isHalfCycle;
    public boolean isValid;
    public double pseudorangeMeters;
    public double pseudorangeRateMps;
    public int svid;
    public long timeNanos;
}
