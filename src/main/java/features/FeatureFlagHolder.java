package features;

public class FeatureFlagHolder {
    public static Object featureFlags;
}
