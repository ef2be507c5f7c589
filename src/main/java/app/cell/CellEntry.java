package app.cell;

/**
 * A cell seen by the radio; the type (1 to 5) tells which subclass it is, and active marks the serving cell.
 */
public abstract class CellEntry {
    private final byte type;
    public boolean active;

    protected CellEntry(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }
}
