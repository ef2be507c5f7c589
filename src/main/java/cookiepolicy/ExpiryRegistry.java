package cookiepolicy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Expiry entries by key. */
public final class ExpiryRegistry {
    public final Map<String, ExpiryEntry> entries = new ConcurrentHashMap<>();
}
