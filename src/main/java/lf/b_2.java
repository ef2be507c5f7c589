package lf;

import java.util.concurrent.ConcurrentHashMap;

/** Per-key values shared by the callbacks of one hub (kind 13's target). */
public class b_2 {
    public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();
}
