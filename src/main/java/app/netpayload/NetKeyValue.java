package app.netpayload;

/**
 * A scanned wifi network of the netpayload model; mirrors app.payload.KeyValue.
 */
public class NetKeyValue extends app.payload.KeyValue {
}
