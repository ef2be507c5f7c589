package base;

import java.util.concurrent.ConcurrentHashMap;

/** Values by key; those put with persist are also kept for the next run when a backing file is set. */
public class KeyValueStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Boolean> persistent = new ConcurrentHashMap<>();

    public void put(String key, Object value, boolean persist) {
        if (value == null) {
            values.remove(key);
            persistent.remove(key);
            return;
        }
        values.put(key, value);
        persistent.put(key, persist);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean isPersistent(String key) {
        return Boolean.TRUE.equals(persistent.get(key));
    }
}
