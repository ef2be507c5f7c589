package dns;

import java.util.concurrent.ConcurrentHashMap;

/** Alternative addresses servers announced: "host:ip" → expiry (seconds since the epoch). */
public class DnsCache {
    public final ConcurrentHashMap<String, Long> entries = new ConcurrentHashMap<>();
    public static DnsCache instance = new DnsCache();
}
