package secure;

import app.bridge.CallbackHub;

/**
 * The encrypted part of a location request: its mode, the key it is sealed with (also handed to
 * the cipher), extra data and the hub that carries it.
 */
public class SecureEnvelope {
    public int mode;
    public Object extra;
    public byte[] key;
    public CipherState cipher;
    public CallbackHub hub;

    public void setKey(byte[] key) {
        this.key = key;
        if (cipher != null) {
            cipher.key = key;
        }
    }
}
