package app.netpayload;

/**
 * A cell of the netpayload model; mirrors app.payload.ProtoItem.
 */
public class NetItem {
    public int typeFlags;
    public int mcc;
    public int mnc;
    public long cellId;
    public int lac;
    public byte signal;
    public int channel;
    public int extraId;
    public int extraChannel;
    public int extraCode;
    public NetCoordinate coordinate;
}
