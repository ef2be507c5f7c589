package schema;

/**
 * One column of a table definition.
 */
public final class ColumnDef {
    public String name;
}
