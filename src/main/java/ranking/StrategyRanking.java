package ranking;

import android.text.TextUtils;

import store.EntryStore;

/**
 * The scores of the connection strategies tried, by strategy key.
 */
public final class StrategyRanking {
    public static final StrategyRanking instance = new StrategyRanking();

    public final EntryStore store = new EntryStore();

    /** protocol://host:port, or "" when there is no host. */
    public static String buildKey(String protocol, String host, int port) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        return (protocol == null ? "" : protocol) + "://" + host + ":" + port;
    }
}
