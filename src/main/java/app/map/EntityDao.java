/*
 * Stores and loads plain objects as rows of the SQLite database offlineDbV4.db, schema version 2,
 * using reflection. A class maps to a table through EntityTable, and each field marked with
 * ColumnField maps to a column whose fieldType code picks the type: 1 short, 2 int, 3 float, 4
 * double, 5 long, 6 String, 7 byte array. Each method that touches the database synchronizes on
 * dbLock. It opens a connection, writable through getDatabase or readable in queryList, and closes
 * and nulls it in finally, so the database field holds a connection only during a call. Failures
 * are logged and swallowed rather than thrown.
 */
package app.map;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EntityDao {
    public static final HashMap cache = new HashMap();
    public final DbOpenHelper openHelper;
    /**
     * The monitor for every data method; the same object is also handed to the open helper.
     */
    public final DbLock dbLock;
    public SQLiteDatabase database;

    /**
     * Any failure while building the helper is printed and leaves openHelper null. Later opens
     * then fail inside their own try blocks, and those operations do nothing.
     */
    public EntityDao(Context context, DbLock lock) {
        DbOpenHelper helper = null;
        try {
            context = context.getApplicationContext();
            // Throws NullPointerException for a null lock, so the helper is never built. dbLock is
            // then null, and every synchronized method throws NullPointerException.
            lock.getClass();
            helper = new DbOpenHelper(context, "offlineDbV4.db", (SQLiteDatabase.CursorFactory) null, 2);
            helper.lock = lock;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.openHelper = helper;
        this.dbLock = lock;
    }

    /**
     * isSuperField makes the mapping read the superclass's declared fields instead of the class's
     * own. Only fields with ColumnField are written. A field that cannot be read is printed and
     * left out, while other exceptions, such as a ClassCastException for a non-String value on
     * code 6, reach the caller.
     */
    public static ContentValues toContentValues(Object entity, EntityTable table) {
        ContentValues values = new ContentValues();
        Class clazz = entity.getClass();
        Field[] fields;
        if (table.isSuperField()) {
            fields = clazz.getSuperclass().getDeclaredFields();
        } else {
            fields = clazz.getDeclaredFields();
        }

        int len = fields.length;

        for (int i = 0; i < len; ++i) {
            Field field = fields[i];
            field.setAccessible(true);
            ColumnField column = field.getAnnotation(ColumnField.class);
            if (column != null) {
                Object value;
                switch (column.fieldType()) {
                    case 1:
                        try {
                            value = Short.valueOf(field.getShort(entity));
                            values.put(column.fieldName(), (Short) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            value = Integer.valueOf(field.getInt(entity));
                            values.put(column.fieldName(), (Integer) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            value = Float.valueOf(field.getFloat(entity));
                            values.put(column.fieldName(), (Float) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        try {
                            value = field.getDouble(entity);
                            values.put(column.fieldName(), (Double) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            value = field.getLong(entity);
                            values.put(column.fieldName(), (Long) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 6:
                        try {
                            value = field.get(entity);
                            values.put(column.fieldName(), (String) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 7:
                        try {
                            value = field.get(entity);
                            values.put(column.fieldName(), (byte[]) value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    default:
                }
            }
        }

        return values;
    }

    /**
     * The class needs a no-argument constructor, which may be private because it is made
     * accessible. Each annotated field is filled from the column named by fieldName, and Field.set
     * needs the field's type to accept the boxed cursor value, for example an int field for code
     * 2.
     */
    public static Object fromCursor(Cursor cursor, Class clazz, EntityTable table) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Field[] fields;
        if (table.isSuperField()) {
            fields = clazz.getSuperclass().getDeclaredFields();
        } else {
            fields = clazz.getDeclaredFields();
        }

        Constructor constructor = clazz.getDeclaredConstructor(new Class[0]);
        constructor.setAccessible(true);
        Object object = constructor.newInstance(new Object[0]);
        int len = fields.length;

        for (int i = 0; i < len; ++i) {
            Field field = fields[i];
            field.setAccessible(true);
            Annotation annotation = field.getAnnotation(ColumnField.class);
            if (annotation != null) {
                ColumnField column = (ColumnField) annotation;
                int columnIndex = cursor.getColumnIndex(column.fieldName());
                switch (column.fieldType()) {
                    case 1:
                        field.set(object, cursor.getShort(columnIndex));
                        break;
                    case 2:
                        field.set(object, cursor.getInt(columnIndex));
                        break;
                    case 3:
                        field.set(object, cursor.getFloat(columnIndex));
                        break;
                    case 4:
                        field.set(object, cursor.getDouble(columnIndex));
                        break;
                    case 5:
                        field.set(object, cursor.getLong(columnIndex));
                        break;
                    case 6:
                        field.set(object, cursor.getString(columnIndex));
                        break;
                    case 7:
                        field.set(object, cursor.getBlob(columnIndex));
                    default:
                }
            }
        }

        return object;
    }

    /**
     * A missing or read-only connection is replaced by a writable one, and a read-only connection
     * is closed first. If opening fails, the error is logged and the method returns whatever the
     * field then holds, which may be null.
     */
    public final SQLiteDatabase getDatabase() {
        try {
            SQLiteDatabase current = this.database;
            if (current == null || current.isReadOnly()) {
                if (this.database != null) {
                    this.database.close();
                }

                this.database = this.openHelper.getWritableDatabase();
            }
        } catch (Throwable e) {
            ErrorLog.log("dbs", "gwd", e);
        }

        return this.database;
    }

    /**
     * A class without EntityTable, or with an empty table name, makes this a no-op. A null
     * selection deletes every row.
     */
    public final void deleteRows(Class clazz, String selection) {
        synchronized (this.dbLock) {
            EntityTable table = (EntityTable) clazz.getAnnotation(EntityTable.class);
            String tableName = table == null ? null : table.tableName();
            if (!TextUtils.isEmpty(tableName)) {
                // The connection is closed and nulled in finally whether or not the delete
                // succeeds.
                this.database = this.getDatabase();
                if (this.database == null) {
                    return;
                }

                try {
                    this.database.delete(tableName, selection, (String[]) null);
                } catch (Throwable e) {
                    ErrorLog.log("dbs", "dld", e);
                } finally {
                    if (this.database != null) {
                        this.database.close();
                        this.database = null;
                    }

                }
            }

        }
    }

    /**
     * The database is opened before the table is checked, so an entity without a table name still
     * opens and closes a connection but inserts nothing.
     */
    public final void insert(Object entity) {
        synchronized (this.dbLock) {
            this.database = this.getDatabase();
            if (this.database == null) {
                return;
            }

            try {
                EntityTable table = entity.getClass().getAnnotation(EntityTable.class);
                String tableName = table == null ? null : table.tableName();
                if (!TextUtils.isEmpty(tableName)) {
                    this.database.insert(tableName, (String) null, toContentValues(entity, table));
                }
            } catch (Throwable e) {
                ErrorLog.log("dbs", "itd", e);
            } finally {
                if (this.database != null) {
                    this.database.close();
                    this.database = null;
                }

            }

        }
    }

    /**
     * A match for the selection in queryList leads to an update with the same selection, and no
     * match leads to an insert. A null selection always inserts, because queryList returns an
     * empty list for it. The nested calls lock dbLock again, which Java monitors allow, and each
     * one opens and closes its own connection.
     */
    public final void saveOrUpdate(Object entity, String selection) {
        synchronized (this.dbLock) {
            ArrayList objects = this.queryList(entity.getClass(), selection);
            if (objects.size() == 0) {
                this.insert(entity);
            } else {
                this.update(selection, entity);
            }

        }
    }

    /**
     * Every mapped column is written to every row that matches the selection, and a null selection
     * updates all rows of the table.
     */
    public final void update(String selection, Object entity) {
        synchronized (this.dbLock) {
            EntityTable table = entity.getClass().getAnnotation(EntityTable.class);
            String tableName = table == null ? null : table.tableName();
            if (!TextUtils.isEmpty(tableName)) {
                ContentValues args = toContentValues(entity, table);
                this.database = this.getDatabase();
                if (this.database != null) {
                    try {
                        this.database.update(tableName, args, selection, null);
                    } catch (Throwable e) {
                        ErrorLog.log("dbs", "udd", e);
                    } finally {
                        if (this.database != null) {
                            this.database.close();
                            this.database = null;
                        }

                    }

                }
            }

        }
    }

    /**
     * An empty list returns before a connection is opened. The entity's class decides the table
     * for each entity, so one list may fill several tables. Entities whose class has no table are
     * skipped.
     */
    public final void insertAll(ArrayList objects) {
        synchronized (this.dbLock) {
            if (objects.size() == 0) {
                return;
            }

            this.database = this.getDatabase();
            if (this.database == null) {
                return;
            }

            try {
                this.database.beginTransaction();
                Iterator iterator = objects.iterator();

                while (iterator.hasNext()) {
                    Object entity = iterator.next();
                    SQLiteDatabase db = this.database;
                    EntityTable table = entity.getClass().getAnnotation(EntityTable.class);
                    String tableName = table == null ? null : table.tableName();
                    if (!TextUtils.isEmpty(tableName) && db != null) {
                        db.insert(tableName, (String) null, toContentValues(entity, table));
                    }
                }

                // It is only reached when every insert has succeeded. If an exception comes
                // earlier, endTransaction rolls back all inserts of the batch.
                this.database.setTransactionSuccessful();
            } catch (Throwable e) {
                ErrorLog.log("dbs", "ild", e);
            } finally {
                try {
                    // beginTransaction may itself have failed, so the transaction is ended only if
                    // one is open.
                    if (this.database.inTransaction()) {
                        this.database.endTransaction();
                    }
                } catch (Throwable e) {
                    ErrorLog.log("dbs", "ild", e);
                }

                try {
                    this.database.close();
                    this.database = null;
                } catch (Throwable e) {
                    ErrorLog.log("dbs", "ild", e);
                }

            }

        }
    }

    /**
     * It reads through a readable connection instead of getDatabase. An existing connection is
     * reused, and a failed open is logged and returns an empty list.
     */
    public final ArrayList queryList(Class clazz, String selection) {
        synchronized (this.dbLock) {
            ArrayList result = new ArrayList();
            EntityTable table = (EntityTable) clazz.getAnnotation(EntityTable.class);
            String tableName = table == null ? null : table.tableName();
            if (this.database == null) {
                if (this.database == null) {
                    try {
                        this.database = this.openHelper.getReadableDatabase();
                    } catch (Throwable e) {
                        ErrorLog.log("dbs", "grd", e);
                    }
                }

                this.database = this.database;
            }

            // A null selection, a missing table name or a missing connection returns an empty list
            // without a query.
            if (this.database != null && !TextUtils.isEmpty(tableName) && selection != null) {
                Cursor cursor = null;

                try {
                    cursor = this.database.query(tableName, null, selection, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // If fromCursor throws partway through, the error is logged and the
                            // rows already converted are still returned.
                            result.add(fromCursor(cursor, clazz, table));
                        }
                    } else {
                        this.database.close();
                        this.database = null;
                    }
                } catch (Throwable e) {
                    ErrorLog.log("dbs", "sld", e);
                } finally {
                    // The cursor and connection are both closed here, each in its own try, so a
                    // failure closing the cursor does not keep the connection open.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                            ErrorLog.log("dbs", "sld", e);
                        }
                    }

                    try {
                        if (this.database != null) {
                            this.database.close();
                            this.database = null;
                        }
                    } catch (Throwable e) {
                        ErrorLog.log("dbs", "sld", e);
                    }

                }
            }

            return result;
        }
    }
}
