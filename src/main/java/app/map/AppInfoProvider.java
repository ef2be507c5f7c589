package app.map;

/**
 * The preferences an SDK keeps its security-component switches in: key names the preferences
 * file of the SDK's product.
 */
public final class AppInfoProvider {
    public final String key;

    private AppInfoProvider(String key) {
        this.key = key;
    }

    /**
     * config must not be null.
     */
    public static AppInfoProvider infoFor(EngineConfig config) {
        return new AppInfoProvider(config.product);
    }
}
