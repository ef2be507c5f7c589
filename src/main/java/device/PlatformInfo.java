package device;

/**
 * The kind of product the location SDK runs in (LogConfig.platform), sent with requests.
 */
public class PlatformInfo {
    public int type;
}
