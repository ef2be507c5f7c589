package gnssupload;

/**
 * Settings the GNSS upload reports carry: the device name, the report protocol version and the
 * key mode (2 writes the location key field).
 */
public final class GnssUploadConfig {
    public static String device;
    public static int protocolVersion;
    public static int keyMode;

    private GnssUploadConfig() {
    }
}
