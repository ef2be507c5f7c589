package keys;

public class ServerKeys {
    public static Object listenerIdKey;
    public static Object oauthToken;
    public static Object uaid;
}
