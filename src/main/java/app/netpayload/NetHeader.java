package app.netpayload;

/**
 * A wifi access point of the netpayload model; mirrors app.payload.BlackListScrollListener.
 */
public class NetHeader extends app.payload.BlackListScrollListener {
}
