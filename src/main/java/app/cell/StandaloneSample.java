package app.cell;

/**
 * History cell of type 5.
 */
public class StandaloneSample extends LocationRecord {
    public long identifier;
    public int code;
    public int channel;

    public StandaloneSample() {
        super(5);
    }
}
