package app.cell;

/**
 * Cell entry of type 1.
 */
public class AdvCountdownHolder extends CellEntry {
    public int mcc;
    public int mnc;
    public long cellId;
    public int lac;
    public byte signal;
    public int channel;
    public int extraId;
    public int extraChannel;
    public int extraCode;

    public AdvCountdownHolder() {
        super((byte) 1);
    }

    protected AdvCountdownHolder(byte type) {
        super(type);
    }
}
