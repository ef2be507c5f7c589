package gnss3;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * What one AGNSS solve gives back (AgnssSolver): the two status codes, the fix when there is one,
 * how many measurements the epoch had, how many satellites the solve needed and how many it could
 * use, which reference position seeded it (-1 none, 0 the last location, 1 the second one), and the
 * native solution's state and score, the speed confidence and the solver mode the drift check reads. The soft-GNSS processor and the drift check read it, and the
 * GNSS reports (AppHelper) upload it.
 */
public class ActivityClickListener {
    public final int[] status = new int[2];
    public AmapLocation location;
    public int measurementCount;
    public int requiredSatellites;
    public int usableSatellites;
    public int referenceSource;
    public int solutionState;
    public double solutionScore;
    public double speedConfidence;
    public int solverMode;
}
