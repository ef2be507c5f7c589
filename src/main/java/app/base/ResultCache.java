package app.base;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest values the location SDK attaches to its results ("iod" the indoor/outdoor pair,
 * GPS module extras).
 */
public final class ResultCache {
    public static final ConcurrentHashMap<String, String> entries = new ConcurrentHashMap<>();

    private ResultCache() {
    }
}
