package flags;

/**
 * Feature switches of the upload stack; settings holds the ones in force. enabled turns the DNS
 * prefetch before uploads on (off until configured).
 */
public final class FeatureFlags {
    public static volatile FeatureFlags settings = new FeatureFlags();

    public boolean enabled;
}
