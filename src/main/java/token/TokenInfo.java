package token;

/**
 * The access token a public resource is fetched with.
 */
public class TokenInfo {
    public String token;
}
