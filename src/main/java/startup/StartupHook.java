package startup;

/**
 * Records that the network monitor finished starting in this process.
 */
public final class StartupHook {
    public static volatile boolean started;

    private StartupHook() {
    }

    public static void run() {
        started = true;
    }
}
