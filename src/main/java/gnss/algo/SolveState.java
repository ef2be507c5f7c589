package gnss.algo;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import gnss2.HeadingTracker;
import measurement.GnssMeasurement;

/**
 * State of the restricted-area detection between solves: the features of the last solve and the
 * solution and error codes they came from, the motion feature state and history, the heading
 * tracker, the decision streak (lastResult, stableCount) and whether the device is in the state,
 * failed solves in a row, and when the last solve ran. record keeps the inputs and outcome of the
 * last decided solve (the sample a report is built from).
 */
public class SolveState {
    public int[] errorCodes;
    public int failCount;
    public int featureState;
    public double[] features;
    public HeadingTracker headingTracker;
    public double[] history;
    public boolean inState;
    public int lastResult = -1;
    public long lastSolveTime;
    public double[] solution;
    public int stableCount;

    public int recordedDecision = -1;
    public int recordedCount;
    public int recordedRtkCode;
    public List<GnssMeasurement> recordedMeasurements;
    public AmapGnssClock recordedClock;
    public AmapLocation recordedLocation;
    public long recordedUnixTime;
    public long recordedTickTime;
    public AmapLocation recordedFixLocation;
    public int recordedMode;
    public String recordedTag;
    public ArrayList recordedSensorSamples;

    public void record(int decision, int count, int rtkCode, List<GnssMeasurement> measurements, AmapGnssClock clock,
            AmapLocation location, long unixTime, long tickTime, AmapLocation fixLocation, int mode, String tag,
            ArrayList sensorSamples) {
        recordedDecision = decision;
        recordedCount = count;
        recordedRtkCode = rtkCode;
        recordedMeasurements = measurements;
        recordedClock = clock;
        recordedLocation = location;
        recordedUnixTime = unixTime;
        recordedTickTime = tickTime;
        recordedFixLocation = fixLocation;
        recordedMode = mode;
        recordedTag = tag;
        recordedSensorSamples = sensorSamples;
    }
}
