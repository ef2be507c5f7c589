package measurement;

public class SvMeasurement {
    public Object carrierFrequencyHz;
    public Object cn0DbHz;
    public boolean hasAmbiguity;
    public boolean isHalfCycle;
    public boolean isValid;
    public Object pseudorangeMeters;
    public Object pseudorangeRateMps;
    public Object svid;
    public Object timeNanos;
}
