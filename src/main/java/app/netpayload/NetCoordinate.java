package app.netpayload;

/**
 * A coordinate of the netpayload model; mirrors app.payload.ActivityClickListener.
 */
public class NetCoordinate {
    /** 1 for a cell's own coordinate, 0 for a fix or wifi sample. */
    public final int mode;
    public int x;
    public int y;
    public int radius;
    public long time;
    public short kind;

    public NetCoordinate(int mode) {
        this.mode = mode;
    }
}
