// Stand-in for the AMap location SDK's offline location database: the cell (CL) and access-point
// (AP) tables of the offline packages, in a primary and a secondary database. This build has no
// offline packages, so the tables hold only what is put in them here and prune, compact and decay
// find nothing to do.
package storage;

public class OfflineDatabase {
    private static OfflineDatabase instance;

    public OfflineStore primary = new OfflineStore();
    public OfflineStore secondary = new OfflineStore();

    public static synchronized OfflineDatabase getInstance() {
        if (instance == null) {
            instance = new OfflineDatabase();
        }
        return instance;
    }

    /** Starts the primary database over empty. */
    public synchronized void resetPrimary() {
        primary = new OfflineStore();
    }

    public synchronized void resetSecondary() {
        secondary = new OfflineStore();
    }

    /** Drops rows past their lifetime. */
    public void prune() {
    }

    /** Gives back the space of deleted rows. */
    public void compact() {
    }

    /** Lowers the weight of rows not confirmed lately (once a day). */
    public void decay() {
    }
}
