package cookiepolicy;

/** Whether cookies from IP-literal hosts are taken, and the blocks kept by this policy alone. */
public final class CookiePolicy {
    public boolean allowIpHosts;
    public final ExpiryRegistry localRegistry = new ExpiryRegistry();
}
