package app.cell;

/**
 * History cell of type 3.
 */
public class SecondarySample extends SampleBase {
    public SecondarySample() {
        super(3);
    }
}
