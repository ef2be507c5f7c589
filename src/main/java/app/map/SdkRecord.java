package app.map;

/** An SDK as reported to the service: its name, version, key and package names. */
public class SdkRecord {
    private final String name;
    public final String version;
    private final String key;
    private final String[] packages;

    public SdkRecord(String name, String version, String key, String[] packages) {
        this.name = name;
        this.version = version;
        this.key = key;
        this.packages = packages;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String[] getPackages() {
        return packages;
    }
}
