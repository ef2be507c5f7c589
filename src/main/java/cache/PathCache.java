package cache;

import java.util.HashMap;

/** Copies of built paths, keyed by the shape they were built for. */
public class PathCache {
    public final int kind;
    public final HashMap<Object, Object> paths = new HashMap<>();

    public PathCache(int kind) {
        this.kind = kind;
    }
}
