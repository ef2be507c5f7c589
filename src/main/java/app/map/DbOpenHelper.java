package app.map;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens EntityDao's database file; creating and upgrading the tables is left to the DbLock set
 * on it.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    public DbLock lock;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (lock != null) {
            lock.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (lock != null) {
            lock.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
