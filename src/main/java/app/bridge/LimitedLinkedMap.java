/*
 * A LinkedHashMap that drops its eldest entry whenever an insert pushes its size past ten.
 */
package app.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LimitedLinkedMap extends LinkedHashMap {

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 10;
    }

    public LimitedLinkedMap(int initialCapacity) {
        super(initialCapacity);
    }
}
