package app.map;

import java.util.HashMap;

/** The search routes by name ("regeo", "geo", "placeText", "placeAround"). */
public final class u5_2 {
    private static final u5_2 INSTANCE = new u5_2();

    public final HashMap<String, Object> a = new HashMap<>();

    public static u5_2 b() {
        return INSTANCE;
    }

    public synchronized void c(String name, l6_2 route) {
        a.put(name, route);
    }
}
