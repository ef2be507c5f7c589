package keys;

/**
 * The hosts the upload client fetches its service configuration from, in order (set with the
 * upload configuration; null: not used).
 */
public class ServerKeys {
    public static volatile String listenerIdKey;
    public static volatile String uaid;
    public static volatile String oauthToken;
}
