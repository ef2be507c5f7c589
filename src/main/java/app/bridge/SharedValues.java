package app.bridge;

import java.util.concurrent.ConcurrentHashMap;

/** Per-key values shared by the callbacks of one hub (kind 13's target). */
public class SharedValues {
    public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();
}
