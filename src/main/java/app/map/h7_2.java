package app.map;

/** The search limits in force (one shared instance). */
public final class h7_2 {
    private static final h7_2 INSTANCE = new h7_2();

    public static h7_2 a() {
        return INSTANCE;
    }
}
