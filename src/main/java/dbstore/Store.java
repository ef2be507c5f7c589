package dbstore;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.db.DbStore;
import app.sqlite.DbCursor;

/**
 * A database of small tables (the count tunnels'): row counts, queries and deletes by table, and a
 * start-over after a failed write.
 */
public class Store {
    public final DbStore database;
    private final Set<String> tables = new CopyOnWriteArraySet<>();

    public Store(DbStore database) {
        this.database = database;
    }

    public long count(String table) {
        tables.add(table);
        return database.count(table);
    }

    public DbCursor query(String table, String[] columns, String selection, String[] args, String orderBy, String limit) {
        tables.add(table);
        return database.query(table, columns, selection, args, orderBy, limit);
    }

    public int delete(String table, String where, String[] args) {
        tables.add(table);
        return database.delete(table, where, args);
    }

    /** Runs a query of raw SQL on the table. */
    public DbCursor rawQuery(String table, String sql) {
        tables.add(table);
        return database.rawQuery(sql);
    }

    /** Starts over after a database failure: the tables used through this store are emptied. */
    public void reset() {
        for (String table : tables) {
            try {
                database.clearTable(table);
            } catch (RuntimeException ignored) {
            }
        }
    }
}
