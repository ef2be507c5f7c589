package cache;

/**
 * One resolved address of a host as the upload DNS cache keeps it: the host, its IP, how long it
 * may be used (ttl, seconds), where it came from and when it was resolved (seconds).
 */
public class HostRecord {
    public final String host;
    public final String ip;
    public final Long ttl;
    public final String source;
    public final Long timestamp;

    public HostRecord(String host, String ip, Long ttl, String source, Long timestamp) {
        this.host = host;
        this.ip = ip;
        this.ttl = ttl;
        this.source = source;
        this.timestamp = timestamp;
    }
}
