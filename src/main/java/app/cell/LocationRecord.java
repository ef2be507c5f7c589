package app.cell;

/**
 * A recently seen cell kept for the location history; the type (1 to 5) tells which subclass it is.
 */
public abstract class LocationRecord {
    private final int type;

    protected LocationRecord(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
