package encoder;

public class GnssEncoder {
    public static int recordTag;
}
