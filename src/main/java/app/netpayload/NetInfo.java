package app.netpayload;

/**
 * Device and app identity of the netpayload model; mirrors app.payload.SignalListener.
 */
public class NetInfo extends app.payload.SignalListener {
}
