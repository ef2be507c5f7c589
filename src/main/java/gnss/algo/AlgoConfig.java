package gnss.algo;

public class AlgoConfig {
    public static Object enterCount;
    public static Object exitCount;
    public static Object featureFlags;
    public static Object intervalMs;
    public static boolean keepRtkAlive;
    public static boolean keepRtkByConfig;
    public static Object maxFailures;
    public static int modelType;
    public static int reportMode;
}
