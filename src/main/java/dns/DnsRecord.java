package dns;

public class DnsRecord {
    public Object source;
    public Object timestamp;
    public Object value;
}
