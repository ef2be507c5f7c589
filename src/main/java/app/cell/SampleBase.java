package app.cell;

/**
 * History cell of type 1; SecondarySample and TertiarySample are types 3 and 4.
 */
public class SampleBase extends LocationRecord {
    public long identifier;
    public int code;
    public int channel;

    public SampleBase() {
        this(1);
    }

    protected SampleBase(int type) {
        super(type);
    }

    /** The channel in its 16-bit wire form. */
    public int getChannel() {
        return channel & 65535;
    }
}
