package app.sensor;

/**
 * Signed device data sent with the request.
 */
public abstract class SignatureData {
    /** Bytes of the last encode(), kept so later builds reuse them. */
    public byte[] encoded;

    public abstract byte[] encode();
}
