package region;

/** Hosts frozen for every region of the process, per HTTP version. */
public class GlobalFreezer {
    public static final FreezeManager http2Freezer = new FreezeManager();
    public static final FreezeManager http3Freezer = new FreezeManager();

    /** "host:ip" (either may be empty); "" when both are missing. */
    public static String hostKey(String host, String ip) {
        String h = host == null ? "" : host;
        String i = ip == null ? "" : ip;
        if (h.length() == 0 && i.length() == 0) {
            return "";
        }
        return h + ":" + i;
    }
}
