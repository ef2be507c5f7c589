package dns;

public class DnsCache {
    public Object entries;
    public static DnsCache instance;
}
