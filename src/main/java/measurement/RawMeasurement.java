package measurement;

public class RawMeasurement {
    public Object accumulatedDeltaRangeMeters;
    public Object accumulatedDeltaRangeState;
    public Object accumulatedDeltaRangeUncertaintyMeters;
    public Object automaticGainControlLevelDb;
    public Object carrierCycles;
    public Object carrierFrequencyHz;
    public Object carrierPhase;
    public Object carrierPhaseUncertainty;
    public Object cn0DbHz;
    public Object constellationType;
    public Object multipathIndicator;
    public Object pseudorangeRateMetersPerSecond;
    public Object pseudorangeRateUncertaintyMetersPerSecond;
    public Object receivedSvTimeNanos;
    public Object receivedSvTimeUncertaintyNanos;
    public Object snrInDb;
    public Object state;
    public Object svid;
    public Object timeOffsetNanos;
}
