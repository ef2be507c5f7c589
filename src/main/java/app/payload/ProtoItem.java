package app.payload;

/**
 * A cell of the payload model.
 */
public class ProtoItem {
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
    public ActivityClickListener coordinate;
}
