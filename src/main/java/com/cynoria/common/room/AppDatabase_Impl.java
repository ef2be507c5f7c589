/*
 * Implements AppDatabase for Room. It hands out one lazily built DAO of each type per database
 * object and empties both tables on demand. It names the tables the invalidation tracker watches
 * and builds the SQLite open helper around AppDatabaseSchemaDelegate. That delegate lives in
 * another package and reaches protected RoomDatabase state through the static getCallbacks and
 * setOpenDatabase and the public internalInitInvalidationTracker.
 */
package com.cynoria.common.room;

import app.dao.MultiBinder;
import app.dao.Dispatcher;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.room.schema.AppDatabaseSchemaDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile Dispatcher accountDao;
    public volatile MultiBinder userInfoDao;

    @Override
    public final MultiBinder userInfoDao() {
        MultiBinder multiBinder;
        // The unlocked read returns an existing DAO without locking; the locked re-check keeps two
        // racing threads from each constructing one.
        if (this.userInfoDao != null) {
            return this.userInfoDao;
        }
        synchronized (this) {
            if (this.userInfoDao == null) {
                this.userInfoDao = new MultiBinder(this);
            }
            multiBinder = this.userInfoDao;
        }
        return multiBinder;
    }

    @Override
    public final Dispatcher accountDao() {
        Dispatcher dispatcher;
        if (this.accountDao != null) {
            return this.accountDao;
        }
        synchronized (this) {
            if (this.accountDao == null) {
                this.accountDao = new Dispatcher(this);
            }
            dispatcher = this.accountDao;
        }
        return dispatcher;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's check throws when this is called on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            db.execSQL("DELETE FROM `user_info`");
            db.execSQL("DELETE FROM `accounts`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, so the checkpoint and VACUUM run even
            // after a failed delete; VACUUM is skipped while an outer transaction is open because
            // SQLite refuses it inside one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, the tracker watches exactly the two tables cleared
        // above.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "user_info", "accounts");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The configured factory makes the helper from the configuration's context and file name,
        // with RoomOpenHelper and the schema delegate as its open callback.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new AppDatabaseSchemaDelegate(this), "95c196a461f4411d65db78201c4f41dd", "34bd94f50fa2e5c0bc1a855e8c33742b");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Schema version 1 has no auto-migrations, and no spec classes are required for them.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO class maps to an empty list because neither needs a type converter.
        _typeConvertersMap.put(Dispatcher.class, Collections.emptyList());
        _typeConvertersMap.put(MultiBinder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /*
     * Room's open-helper delegate (AppDatabaseSchemaDelegate) sits in another package, so it reads
     * the registered callbacks and stores the open database through these; RoomDatabase keeps
     * both protected.
     */
    public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl db) {
        return db.mCallbacks;
    }

    public static void setOpenDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    @Override // androidx.room.RoomDatabase, opened up for the delegate
    public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
        super.internalInitInvalidationTracker(database);
    }
}
