package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The collected-records database: table "base" (id, type, data, size); zero and nzero are the
 * bytes held for type 0 and for the other types.
 */
public class CollectionDb {
    public static final String[] columns = {"id", "type", "data", "size"};

    private final SQLiteOpenHelper helper;
    public DbStore database;
    public long zero;
    public long nzero;

    public CollectionDb(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS base (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, data BLOB, size INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("DROP TABLE IF EXISTS base");
                onCreate(db);
            }
        };
        database = new DbStore(helper.getWritableDatabase());
    }

    /** Starts over after a database failure: the table is emptied and the totals cleared. */
    public void reset() {
        try {
            database.clearTable("base");
        } catch (RuntimeException ignored) {
        }
        zero = 0L;
        nzero = 0L;
    }
}
