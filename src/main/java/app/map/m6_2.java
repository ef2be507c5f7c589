package app.map;

/** An SDK as reported to the service: d() name, f version, b() key, c() package names. */
public class m6_2 {
    private final String name;
    public final String f;
    private final String key;
    private final String[] packages;

    public m6_2(String name, String version, String key, String[] packages) {
        this.name = name;
        this.f = version;
        this.key = key;
        this.packages = packages;
    }

    public String d() {
        return name;
    }

    public String b() {
        return key;
    }

    public String[] c() {
        return packages;
    }
}
