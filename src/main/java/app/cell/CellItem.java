package app.cell;

/**
 * The serving cell's identity, signal and channel.
 */
public class CellItem {
    public int mcc;
    public int mnc;
    public long cellId;
    public int lac;
    public byte signal;
    public int channel;
}
