package app.netpayload;

/**
 * Mirrors app.payload.AuthResponseCallback for the netpayload model.
 */
public class NetPayload extends app.payload.AuthResponseCallback {
}
