package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import android.database.DatabaseUtils;

import app.dbsupport.DbException;
import db.DbValues;
import app.sqlite.DbCursor;

/** The SQLite calls the collection tables need; SQLite failures surface as DbException. */
public class DbStore {
    public final SQLiteDatabase database;

    public DbStore(SQLiteDatabase database) {
        this.database = database;
    }

    public DbCursor query(String table, String[] columns, String selection, String[] args, String orderBy, String limit) {
        try {
            Cursor cursor = database.query(table, columns, selection, args, null, null, orderBy, limit);
            return cursor == null ? null : new DbCursor(cursor);
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public int delete(String table, String where, String[] args) {
        try {
            return database.delete(table, where, args);
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public long count(String table) {
        try {
            return DatabaseUtils.queryNumEntries(database, table);
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public int update(String table, DbValues values, String where, String[] args) {
        try {
            return database.update(table, values.values, where, args);
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    /** The new row's id, or -1 when SQLite did not insert it. */
    public long insert(String table, DbValues values) {
        try {
            return database.insert(table, null, values.values);
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public DbCursor rawQuery(String sql) {
        try {
            return new DbCursor(database.rawQuery(sql, null));
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public void execSql(String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    /** Inserts the entries (time, size, data) in one transaction. */
    public void insertAll(String table, java.util.ArrayList batch) {
        try {
            database.beginTransaction();
            try {
                for (Object item : batch) {
                    app.upload.PayloadSizeCost entry = (app.upload.PayloadSizeCost) item;
                    android.content.ContentValues values = new android.content.ContentValues();
                    values.put("time", entry.time);
                    values.put("size", entry.size);
                    values.put("data", entry.data);
                    database.insert(table, null, values);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLiteException e) {
            throw new DbException(e.getMessage(), e);
        }
    }

    public void clearTable(String table) {
        delete(table, null, null);
    }
}
