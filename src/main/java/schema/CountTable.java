package schema;

/** Columns of the count table: row id, count type, time and value. */
public final class CountTable {
    public static final String[] COLUMNS = {"ID", "type", "time", "value"};

    private CountTable() {
    }
}
