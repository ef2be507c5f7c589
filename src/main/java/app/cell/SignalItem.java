package app.cell;

/**
 * History cell of type 2, located by the base station's coordinate.
 */
public class SignalItem extends LocationRecord {
    public int channel;
    public int x;
    public int y;
    public int radius;

    public SignalItem() {
        super(2);
    }
}
