package app.netpayload;

/**
 * A cell of the netpayload model; mirrors app.payload.ProtoItem.
 */
public class NetItem extends app.payload.ProtoItem {
}
