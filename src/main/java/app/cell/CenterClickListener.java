package app.cell;

/**
 * Cell entry of type 3.
 */
public class CenterClickListener extends CellEntry {
    public int mcc;
    public int mnc;
    public long cellId;
    public int lac;
    public byte signal;
    public int channel;
    public int extraId;
    public int extraChannel;
    public int extraCode;

    public CenterClickListener() {
        super((byte) 3);
    }
}
