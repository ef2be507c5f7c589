package db;

import android.content.ContentValues;

/** Column values of one row to insert or update. */
public final class DbValues {
    public final ContentValues values = new ContentValues();

    public void putInt(String column, int value) {
        values.put(column, value);
    }

    public void putLong(String column, long value) {
        values.put(column, value);
    }
}
