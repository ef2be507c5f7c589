package gnss.algo;

public class SolveState {
    public int[] errorCodes;
    public int failCount;
    public int featureState;
    public double[] features;
    public Object headingTracker;
    public double[] history;
    public boolean inState;
    public Object lastResult;
    public Object lastSolveTime;
    public double[] solution;
    public int stableCount;
}
