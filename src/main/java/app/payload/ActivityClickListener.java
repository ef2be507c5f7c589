package app.payload;

/**
 * A coordinate of the payload model: micro-degrees, radius, time and kind.
 */
public class ActivityClickListener {
    /** 1 for a cell's own coordinate, 0 for a fix or wifi sample. */
    public final int mode;
    public int x;
    public int y;
    public int radius;
    public long time;
    public short kind;

    public ActivityClickListener(int mode) {
        this.mode = mode;
    }
}
