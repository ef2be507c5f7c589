package region;

public class GlobalFreezer {
    public static Object http2Freezer;
    public static Object http3Freezer;
}
