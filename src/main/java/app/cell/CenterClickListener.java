package app.cell;

/**
 * Cell entry of type 3.
 */
public class CenterClickListener extends AdvCountdownHolder {
    public CenterClickListener() {
        super((byte) 3);
    }
}
