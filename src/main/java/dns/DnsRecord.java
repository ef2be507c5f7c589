package dns;

/** One resolved address of a host: the address, where it came from and when it was resolved (s). */
public class DnsRecord {
    public String source;
    public Long timestamp;
    public String value;

    public DnsRecord(String value, String source, Long timestamp) {
        this.value = value;
        this.source = source;
        this.timestamp = timestamp;
    }
}
