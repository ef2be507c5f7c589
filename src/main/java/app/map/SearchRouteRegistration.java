package app.map;

/** Whether the search routes have been registered (guarded by this class). */
public final class SearchRouteRegistration {
    public static boolean registered;

    private SearchRouteRegistration() {
    }
}
