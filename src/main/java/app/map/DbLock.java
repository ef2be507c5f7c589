package app.map;

import android.database.sqlite.SQLiteDatabase;

/**
 * The monitor EntityDao's operations hold, and the owner of the offline database schema:
 * DbOpenHelper hands table creation and upgrades to it.
 */
public abstract class DbLock {
    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
