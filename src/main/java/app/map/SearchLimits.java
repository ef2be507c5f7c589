package app.map;

/** The search limits in force (one shared instance). */
public final class SearchLimits {
    private static final SearchLimits INSTANCE = new SearchLimits();

    public static SearchLimits getInstance() {
        return INSTANCE;
    }
}
