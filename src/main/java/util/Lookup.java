package util;

import java.util.Map;
import java.util.NoSuchElementException;

/** Map lookups that insist on the key being present. */
public final class Lookup {
    private Lookup() {
    }

    public static <K, V> V getValue(Map<K, V> map, K key) {
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
