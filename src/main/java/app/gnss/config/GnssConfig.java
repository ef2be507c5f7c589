package app.gnss.config;

public class GnssConfig {
    public static boolean s3dmaEnable;
}
