package measurement;

import java.io.Serializable;

/**
 * One satellite's raw measurement of an epoch, the values of android.location.GnssMeasurement.
 * Unreported values keep the markers the readers test for (Double.MAX_VALUE, Long.MAX_VALUE, -1).
 */
public final class GnssMeasurement implements Serializable {
    private static final long serialVersionUID = 1L;

    public int accumulatedDeltaRangeState;
    public double accumulatedDeltaRangeMeters;
    public double accumulatedDeltaRangeUncertaintyMeters;
    public double automaticGainControlLevelDb = Double.MAX_VALUE;
    public float carrierFrequencyHz = -1;
    public long carrierCycles = Long.MAX_VALUE;
    public double carrierPhase = Double.MAX_VALUE;
    public double carrierPhaseUncertainty = Double.MAX_VALUE;
    public double cn0DbHz;
    public String codeType;
    public int constellationType;
    public int multipathIndicator;
    public double pseudorangeRateMetersPerSecond;
    public double pseudorangeRateUncertaintyMetersPerSecond;
    public long receivedSvTimeNanos;
    public long receivedSvTimeUncertaintyNanos;
    public double snrInDb = Double.MAX_VALUE;
    public int state;
    public int svid;
    public double timeOffsetNanos;
}
