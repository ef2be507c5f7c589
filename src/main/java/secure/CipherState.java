package secure;

/**
 * State of the cipher a secure envelope is encrypted with: the key in use.
 */
public class CipherState {
    public byte[] key;
}
