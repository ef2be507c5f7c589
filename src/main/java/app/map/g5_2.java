package app.map;

/** Whether the search routes have been registered (guarded by this class). */
public final class g5_2 {
    public static boolean a;

    private g5_2() {
    }
}
