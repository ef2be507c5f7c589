package standard;

/**
 * The wifi standard of the connected network, with the code Android reports for it.
 */
public enum WifiStandard {
    WIFI_STANDARD_UNKNOWN(0),
    WIFI_STANDARD_LEGACY(1),
    WIFI_STANDARD_11N(4),
    WIFI_STANDARD_11AC(5),
    WIFI_STANDARD_11AX(6),
    WIFI_STANDARD_11AD(7),
    WIFI_STANDARD_11BE(8);

    public final short code;

    WifiStandard(int code) {
        this.code = (short) code;
    }
}
