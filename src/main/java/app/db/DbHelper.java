package app.db;

/** The tables of the location-collection database and how to start them over. */
public class DbHelper {
    public DbStore db;
    public long resetCount;

    public DbHelper(DbStore db) {
        this.db = db;
    }

    /** Called after the tables were cleared: the counters built on them start over. */
    public void reset() {
        resetCount++;
    }
}
