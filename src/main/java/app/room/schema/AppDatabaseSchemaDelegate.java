/*
 * Defines and checks the local SQLite schema for a Room database with two tables, user_info and
 * accounts, at schema version 1. Room's open helper calls createAllTables on a fresh file,
 * dropAllTables on destructive migration, onValidateSchema to compare the tables on disk with the
 * expected shapes, and onOpen once the connection is ready. The create statements and the expected
 * columns in onValidateSchema describe the same schema and must change together, or validation
 * fails on the next open. Each lifecycle hook forwards to the callbacks registered on the
 * database, when there are any.
 */
package app.room.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cynoria.common.room.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Source of the registered callbacks and the target for the opened connection.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 1; Room compares it with the version stored in the file to decide whether
        // to migrate.
        super(1);
        this.database = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`userId` TEXT NOT NULL, `avatar` TEXT DEFAULT '', `nickname` TEXT DEFAULT '', PRIMARY KEY(`userId`))");
        // Unique index on the column that is already the primary key. It is also listed in the
        // expected indices checked in onValidateSchema, so removing it from one place breaks
        // validation.
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_info_userId` ON `user_info` (`userId`)");
        // Only isCurrent and isFancyNumber are NOT NULL; id is an INTEGER primary key without NOT
        // NULL, which matches notNull false in the expected columns.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER, `accessToken` TEXT, `imUserToken` TEXT, `lastLoginTime` TEXT, `isCurrent` INTEGER NOT NULL, `imUserId` TEXT, `uniqueNo` TEXT, `nickName` TEXT, `mobile` TEXT, `avatar` TEXT, `wealthLevelName` TEXT, `wealthLevel` INTEGER, `wealthLevelIcon` TEXT, `fancyNumber` TEXT, `fancyNumberIcon` TEXT, `wealthLevelBgColor` TEXT, `wealthLevelFontColor` TEXT, `wealthLevelImg` TEXT, `isFancyNumber` INTEGER NOT NULL, `currentUseIdNo` TEXT, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored identity hash on later opens to detect a file whose schema
        // differs from the built-in one, so it must stay in step with the create statements.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95c196a461f4411d65db78201c4f41dd')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user_info`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `accounts`");
        // Callbacks hear onDestructiveMigration only after both tables are dropped.
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The callback list may be null when none were registered, so each hook checks before
        // looping.
        if (AppDatabase_Impl.getCallbacks(appDatabase_Impl) != null) {
            int size = AppDatabase_Impl.getCallbacks(appDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(appDatabase_Impl).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        if (AppDatabase_Impl.getCallbacks(appDatabase_Impl) != null) {
            int size = AppDatabase_Impl.getCallbacks(appDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(appDatabase_Impl).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The connection is stored and the invalidation tracker set up before callbacks run, so
        // callback code can query and observe tables on an open database.
        AppDatabase_Impl.setOpenDatabase(appDatabase_Impl, supportSQLiteDatabase);
        appDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (AppDatabase_Impl.getCallbacks(appDatabase_Impl) != null) {
            int size = AppDatabase_Impl.getCallbacks(appDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks(appDatabase_Impl).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes the triggers that keep full-text tables in sync before a migration changes the
        // tables they depend on.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(3);
        // Column arguments are name, type, notNull, primary key position and default. userId is
        // NOT NULL at key position 1, while avatar and nickname carry the '' default written in
        // the create statement.
        hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        hashMap.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, "''", 1));
        hashMap.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, "''", 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("index_user_info_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("user_info", hashMap, hashSet, hashSet2);
        TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "user_info");
        // Tables are checked in order, and the first mismatch returns at once with the expected
        // and found shapes in the message, so accounts is not checked when user_info differs.
        if (!tableInfo.equals(tableInfo2)) {
            return new RoomOpenHelper.ValidationResult(false, "user_info(com.cynoria.common.room.entity.UserInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
        }
        HashMap hashMap2 = new HashMap(20);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap2.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        hashMap2.put("imUserToken", new TableInfo.Column("imUserToken", "TEXT", false, 0, null, 1));
        hashMap2.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "TEXT", false, 0, null, 1));
        hashMap2.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1));
        hashMap2.put("imUserId", new TableInfo.Column("imUserId", "TEXT", false, 0, null, 1));
        hashMap2.put("uniqueNo", new TableInfo.Column("uniqueNo", "TEXT", false, 0, null, 1));
        hashMap2.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, 1));
        hashMap2.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        hashMap2.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        hashMap2.put("wealthLevelName", new TableInfo.Column("wealthLevelName", "TEXT", false, 0, null, 1));
        hashMap2.put("wealthLevel", new TableInfo.Column("wealthLevel", "INTEGER", false, 0, null, 1));
        hashMap2.put("wealthLevelIcon", new TableInfo.Column("wealthLevelIcon", "TEXT", false, 0, null, 1));
        hashMap2.put("fancyNumber", new TableInfo.Column("fancyNumber", "TEXT", false, 0, null, 1));
        hashMap2.put("fancyNumberIcon", new TableInfo.Column("fancyNumberIcon", "TEXT", false, 0, null, 1));
        hashMap2.put("wealthLevelBgColor", new TableInfo.Column("wealthLevelBgColor", "TEXT", false, 0, null, 1));
        hashMap2.put("wealthLevelFontColor", new TableInfo.Column("wealthLevelFontColor", "TEXT", false, 0, null, 1));
        hashMap2.put("wealthLevelImg", new TableInfo.Column("wealthLevelImg", "TEXT", false, 0, null, 1));
        hashMap2.put("isFancyNumber", new TableInfo.Column("isFancyNumber", "INTEGER", true, 0, null, 1));
        hashMap2.put("currentUseIdNo", new TableInfo.Column("currentUseIdNo", "TEXT", false, 0, null, 1));
        // accounts has no foreign keys or indices, so both sets are empty, and any index added on
        // disk makes the comparison fail.
        TableInfo tableInfo3 = new TableInfo("accounts", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo tableInfo4 = TableInfo.read(supportSQLiteDatabase, "accounts");
        if (tableInfo3.equals(tableInfo4)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "accounts(com.cynoria.common.room.entity.AccountInfo).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
    }
}
