package app.cell;

/**
 * History cell of type 4.
 */
public class TertiarySample extends SampleBase {
    public TertiarySample() {
        super(4);
    }
}
