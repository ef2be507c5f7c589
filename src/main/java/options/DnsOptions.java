package options;

/**
 * Whether the upload stack resolves and caches the upload hosts' addresses itself.
 */
public final class DnsOptions {
    public static final DnsOptions instance = new DnsOptions();

    public boolean dnsEnabled = true;
}
