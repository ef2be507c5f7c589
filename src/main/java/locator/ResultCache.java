package locator;

import java.util.LinkedHashMap;

/**
 * The network-location answers kept for reuse, the number of entries and whether they changed
 * since they were last saved. Callers lock on the cache itself.
 */
public class ResultCache {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();
    public int count;
    public boolean dirty;
}
