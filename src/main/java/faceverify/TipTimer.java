package faceverify;

/** When the current face tip was first shown, so a tip is not replaced too soon. */
public final class TipTimer {
    public static volatile long shownAt;

    private TipTimer() {
    }

    public static void reset() {
        shownAt = System.currentTimeMillis();
    }

    public static long elapsed() {
        return System.currentTimeMillis() - shownAt;
    }
}
