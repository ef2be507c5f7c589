package tokens;

/**
 * Token of a remote-debug session, written into replies as it is.
 */
public class TokenInfo {
    public String token;
    public long expireTime;
}
