package tokenauth;

/**
 * Receives the token a remote-debug authorisation request answered with.
 */
public interface TokenReceiver {
}
