package global;

/** Process-wide settings of the upload client: how long failing hosts stay frozen. */
public class GlobalConfig {
    public static final GlobalConfig instance = new GlobalConfig();

    /** Seconds a host stays frozen for the region it failed in. */
    public int localFreezeSeconds = 5 * 60;
    /** Seconds a host stays frozen for every region. */
    public int globalFreezeSeconds = 10;
    public boolean optionEnabled = true;
}
