package crash;

/**
 * Records that the crash reporter was enabled for this process.
 */
public final class CrashHelper {
    public static volatile boolean initialized;

    private CrashHelper() {
    }

    public static void init() {
        initialized = true;
    }
}
