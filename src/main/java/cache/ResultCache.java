package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra results (keyed by their source, e.g. "iod") waiting to be sent with the next location
 * request; the request takes them as text and clears the cache.
 */
public final class ResultCache extends ConcurrentHashMap<String, Object> {
    public static final ResultCache instance = new ResultCache();

    /**
     * "key:value" pairs joined by ";"; empty when there is nothing cached.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return sb.toString();
    }
}
