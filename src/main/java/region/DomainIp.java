package region;

import dns.DnsRecord;

/** One address an upload domain resolved to. */
public class DomainIp {
    public final String ip;
    public final String source;
    public final Long timestamp;

    public DomainIp(String ip, String source, Long timestamp) {
        this.ip = ip;
        this.source = source;
        this.timestamp = timestamp;
    }

    public DnsRecord toRecord() {
        return new DnsRecord(ip, source, timestamp);
    }
}
