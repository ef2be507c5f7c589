package app.db;

/** One collected record: its type and bytes. */
public class CollectionEntry {
    public final int type;
    public final byte[] data;

    public CollectionEntry(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
