package cookiepolicy;

/** The blocks shared by every policy, and the key a name and host are blocked under. */
public final class CookieRules {
    public static final ExpiryRegistry globalRegistry = new ExpiryRegistry();

    private CookieRules() {
    }

    /** The key of name on host; empty when either is missing, and an empty key is refused. */
    public static String buildKey(String name, String host) {
        if (name == null || name.length() == 0 || host == null || host.length() == 0) {
            return "";
        }
        return name + "@" + host;
    }
}
