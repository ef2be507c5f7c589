package app.flags;

public class FeatureFlag {
    public boolean enabled;
}
