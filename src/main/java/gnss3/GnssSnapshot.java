package gnss3;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * The GNSS state a report is built from: the tick times of the epochs, the receiver's own fix,
 * where the data came from, and how many signals were seen, how many GNSS satellites and how many
 * were used in the fix.
 */
public final class GnssSnapshot {
    public int[] ticks = new int[2];
    public AmapLocation gnssLocation;
    public int sourceType;
    public int signalCount;
    public int gnssCount;
    public int usedCount;
    /** For a software AGNSS fix: the solver's solution state and score. */
    public int solutionState;
    public double solutionScore;
}
