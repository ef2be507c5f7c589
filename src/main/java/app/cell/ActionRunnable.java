package app.cell;

/**
 * Cell entry of type 2, located by the base station's own coordinate (x, y, radius).
 */
public class ActionRunnable extends CellEntry {
    public int mcc;
    public int x;
    public int y;
    public int radius;
    public long time;
    public short kind;
    public byte signal;
    public int channel;

    public ActionRunnable() {
        super((byte) 2);
    }
}
