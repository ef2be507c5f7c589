package sqlite;

/**
 * One column of a table definition, or, when primaryKeys is set, the table's composite primary
 * key.
 */
public class Column {
    public String name;
    public String type;
    public boolean notNull;
    public boolean primaryKey;
    public String[] primaryKeys;

    public Column(String name, String type, boolean notNull, boolean primaryKey) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKey = primaryKey;
    }

    public Column(String[] primaryKeys) {
        this.primaryKeys = primaryKeys;
    }
}
