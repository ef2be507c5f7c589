package watch;

/**
 * Records that the app-health watch was attached after Motu Watch was enabled.
 */
public final class WatchHelper {
    public static volatile boolean attached;

    private WatchHelper() {
    }

    public static void attach() {
        attached = true;
    }
}
