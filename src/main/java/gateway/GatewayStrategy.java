package gateway;

import app.store.KeyValueStore;

/**
 * The request limit of one tag, kept in the SDK's key-value file as "remaining,expireAt"
 * (GATEWAY_STRATEGY_<tag>): how many requests are left until the limit ends.
 */
public class GatewayStrategy {
    public static final String KEY_PREFIX = "GATEWAY_STRATEGY_";

    public final String tag;
    public int remaining;
    public long expireAt;

    public GatewayStrategy(String tag) {
        this.tag = tag;
    }

    public void init() {
        String saved = KeyValueStore.getInstance().getString(KEY_PREFIX + tag, null);
        if (saved == null) {
            return;
        }
        String[] parts = saved.split(",");
        try {
            remaining = Integer.parseInt(parts[0]);
            expireAt = parts.length > 1 ? Long.parseLong(parts[1]) : 0L;
        } catch (NumberFormatException e) {
            remaining = 0;
        }
    }

    /** Requests left; none once the limit has expired. */
    public int getRemaining() {
        if (expireAt > 0 && System.currentTimeMillis() > expireAt) {
            return 0;
        }
        return remaining;
    }

    /** Drops the stored limit. */
    public void reset() {
        remaining = 0;
        expireAt = 0L;
        KeyValueStore store = KeyValueStore.getInstance();
        store.remove(KEY_PREFIX + tag);
        store.save();
    }
}
