package app.cell;

/**
 * Cell entry of type 4.
 */
public class FancyScrollListener extends AdvCountdownHolder {
    public FancyScrollListener() {
        super((byte) 4);
    }
}
