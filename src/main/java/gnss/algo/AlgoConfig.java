package gnss.algo;

/**
 * Settings of the GNSS algorithms, set from the cloud config and the loaded model: which model
 * runs (modelType) and which of its feature groups are on (featureFlags, from the model file),
 * the least time between two solves (intervalMs), how many failed solves end a run (maxFailures)
 * and how many stable results enter or leave the restricted state (enterCount, exitCount); what is
 * reported (reportMode: 0 failures only, 2 everything in full, others everything), the software
 * AGNSS solve mode, whether the software GNSS fallback runs when GPS fixes stop, and whether RTK
 * stays on with no algorithm registered (keepRtkAlive, keepRtkByConfig).
 */
public class AlgoConfig {
    public static volatile int modelType;
    public static volatile int[] featureFlags = new int[4];
    public static volatile long intervalMs = 1000L;
    public static volatile int maxFailures = 3;
    public static volatile int enterCount = 3;
    public static volatile int exitCount = 3;
    public static volatile int reportMode;
    public static volatile int solveMode;
    public static volatile boolean softGnssEnabled;
    public static volatile boolean keepRtkAlive;
    public static volatile boolean keepRtkByConfig;
}
