// Stand-in for one database of the AMap location SDK's offline location data (see
// OfflineDatabase): its tables' rows by table name.
package storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineStore {
    private final HashMap<String, List<Object>> tables = new HashMap<>();

    /**
     * Deletes all rows of table and returns how many there were. The SDK's callers pass a null
     * where (whole tables); row conditions are not applied by this stand-in.
     */
    public synchronized int delete(String table, String where, String[] whereArgs) {
        List<Object> rows = tables.get(table);
        if (rows == null) {
            return 0;
        }
        int count = rows.size();
        tables.put(table, new ArrayList<>());
        return count;
    }
}
