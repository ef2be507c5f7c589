package cellinfo;

/**
 * A cell seen in a scan: when it was last updated (wall clock and elapsed-realtime ms). Subclasses carry the cell's identity and signal.
 */
public class LocationInfo {
    public long lastUpdateUtcMills;
    public long lastUpdateSystemMills;

    /**
     * A mobile country or network code as a number; 65535 for a missing or non-numeric code.
     */
    public static int parseCode(String code) {
        if (code == null) {
            return 65535;
        }
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return 65535;
        }
    }
}
