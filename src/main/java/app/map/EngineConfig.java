package app.map;

/**
 * Description of an SDK built by GiftQueueManager.buildEngineConfig(): its name, version label,
 * product, the packages allowed to use it, and the encoded forms sent with its statistics.
 */
public final class EngineConfig {
    public String name;
    public String label;
    public String product;
    public int enabled;
    public String type;
    public String[] packages;
    public byte[] encodedLabel;
    public byte[] encodedProduct;
    public byte[] encodedPackages;
    public byte[] encodedType;

    public String getSdkVersion() {
        return label;
    }

    public String getProduct() {
        return product;
    }
}
