package app.cell;

/**
 * Cell entry of type 5.
 */
public class CloseButtonListener extends AdvCountdownHolder {
    public CloseButtonListener() {
        super((byte) 5);
    }
}
