package app.netpayload;

/**
 * Request settings of the netpayload model; mirrors app.payload.Config.
 */
public class NetConfig extends app.payload.Config {
}
