package app.cell;

/**
 * Cell entry of type 4.
 */
public class FancyScrollListener extends CellEntry {
    public int mcc;
    public int mnc;
    public long cellId;
    public int lac;
    public byte signal;
    public int channel;
    public int extraId;
    public int extraChannel;
    public int extraCode;

    public FancyScrollListener() {
        super((byte) 4);
    }
}
