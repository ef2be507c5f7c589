package app.feature;

public class FeatureFlags {
    public static boolean algoEnabled;
    public static boolean configCommandEnabled;
    public static int fenceMode;
    public static Object fenceTimeout;
    public static Object fenceUrlPrefix;
    public static boolean restrictEnabled;
    public static boolean softAlgoEnabled;
}
