/*
 * Declares the Room database over the AccountInfo and ItemData entities at schema version 1, with
 * one shared instance from getInstance and two DAO accessors that AppDatabase_Impl implements.
 */
package com.cynoria.common.room;

import app.dao.MultiBinder;
import app.dao.Dispatcher;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.entity.AccountInfo;
import app.entity.ItemData;

@Database(entities = {AccountInfo.class, ItemData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Double-checked locking on the volatile instance builds the database once, on the application
    // context, with a file name made by appending userId to a fixed prefix.
    public static AppDatabase getInstance(Context context, String userId) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "WolongLive_database_".concat(userId))
                            .build();
                }
            }
        }
        return instance;
    }

    public static volatile AppDatabase instance;

    public abstract MultiBinder userInfoDao();

    public abstract Dispatcher accountDao();
}
