package config;

/** The app identity the remote-log events carry in their headers (set when the log SDK starts). */
public final class DensityUtil {
    public static volatile String appId = "";
    public static volatile String appKey = "";
    public static volatile String appBuild = "";
    public static volatile String appPatch = "";
    public static volatile String channel = "";
    public static volatile String utdid = "";
    public static volatile String os = "android";
    public static volatile String session = "";
    public static volatile String processName = "";
    public static volatile String appVersion = "";

    private DensityUtil() {
    }
}
