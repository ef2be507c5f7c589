package app.stat;

/**
 * State of the statistics module: 0 until it is started.
 */
public final class StatsUtil {
    public static volatile int state;

    private StatsUtil() {
    }
}
