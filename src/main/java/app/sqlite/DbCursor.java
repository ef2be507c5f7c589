package app.sqlite;

import android.database.Cursor;

import java.io.Closeable;

/** Rows of a query, read column by index. */
public class DbCursor implements Closeable {
    private final Cursor cursor;

    public DbCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    public int getColumnIndex(String name) {
        return cursor.getColumnIndex(name);
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    public int getInt(int column) {
        return cursor.getInt(column);
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public byte[] getBlob(int column) {
        return cursor.getBlob(column);
    }

    public void close() {
        cursor.close();
    }
}
