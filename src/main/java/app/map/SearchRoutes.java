package app.map;

import java.util.HashMap;

/** The search routes by name ("regeo", "geo", "placeText", "placeAround"). */
public final class SearchRoutes {
    private static final SearchRoutes INSTANCE = new SearchRoutes();

    public final HashMap<String, Object> routes = new HashMap<>();

    public static SearchRoutes getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, SearchRoute route) {
        routes.put(name, route);
    }
}
