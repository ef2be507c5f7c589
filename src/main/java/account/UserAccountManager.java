package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynoria.common.room.AppDatabase;

import java.util.ArrayList;

import app.entity.ItemData;

/**
 * The accounts saved on this device (at most five, table accounts of the app database) and which
 * of them is signed in (current_user_id in the account preferences). An account row is an
 * ItemData: timestamp is the user id, title the access token, url the nickname, author the
 * avatar.
 */
public final class UserAccountManager {

    /**
     * The account preferences (a SharedPreferences); holds current_user_id.
     */
    public final Object prefs;
    /**
     * The accounts DAO of the app database (its userInfoDao).
     */
    public final Object accountDao;
    private final RoomDatabase database;

    public UserAccountManager(Context context) {
        prefs = context.getSharedPreferences("account_prefs", Context.MODE_PRIVATE);
        // Saved accounts outlive any one user, so the database is opened under a name that
        // does not depend on who is signed in; later getInstance calls get this same instance.
        AppDatabase appDatabase = AppDatabase.getInstance(context, "accounts");
        database = appDatabase;
        accountDao = appDatabase.userInfoDao();
    }

    private SharedPreferences preferences() {
        return (SharedPreferences) prefs;
    }

    /**
     * The signed-in account's user id, or -1 when nobody is signed in.
     */
    public Long getCurrentAccount() {
        return preferences().getLong("current_user_id", -1L);
    }

    /**
     * Every saved account in table order. Reads the database, so not on the main thread.
     */
    public ArrayList<ItemData> getAccounts() {
        ArrayList<ItemData> accounts = new ArrayList<>();
        Cursor cursor = database.query("SELECT * FROM accounts", null);
        try {
            while (cursor.moveToNext()) {
                accounts.add(readAccount(cursor));
            }
        } finally {
            cursor.close();
        }
        return accounts;
    }

    /**
     * The server ended the account's session: it is no longer the signed-in one, but stays saved
     * so it can be picked again after a new login.
     */
    public void logout(Long userId) {
        clearCurrent(userId);
        SupportSQLiteStatement statement = database.compileStatement("UPDATE accounts SET isCurrent = 0 WHERE id = ?");
        statement.bindLong(1, userId);
        statement.executeUpdateDelete();
    }

    /**
     * The user logged out or closed the account: it is signed out and forgotten.
     */
    public void removeAccount(Long userId) {
        clearCurrent(userId);
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM accounts WHERE id = ?");
        statement.bindLong(1, userId);
        statement.executeUpdateDelete();
    }

    private void clearCurrent(Long userId) {
        if (userId.equals(getCurrentAccount())) {
            preferences().edit().remove("current_user_id").apply();
        }
    }

    private static ItemData readAccount(Cursor cursor) {
        ItemData account = new ItemData();
        account.timestamp = readLong(cursor, "id");
        account.title = readString(cursor, "accessToken");
        account.subtitle = readString(cursor, "imUserToken");
        account.summary = readString(cursor, "lastLoginTime");
        account.selected = cursor.getInt(cursor.getColumnIndexOrThrow("isCurrent")) != 0;
        account.label = readString(cursor, "imUserId");
        account.fallbackText = readString(cursor, "uniqueNo");
        account.url = readString(cursor, "nickName");
        account.iconUrl = readString(cursor, "mobile");
        account.author = readString(cursor, "avatar");
        account.category = readString(cursor, "wealthLevelName");
        Long wealthLevel = readLong(cursor, "wealthLevel");
        account.count = wealthLevel == null ? null : wealthLevel.intValue();
        account.note = readString(cursor, "wealthLevelIcon");
        account.text = readString(cursor, "fancyNumber");
        account.extra = readString(cursor, "fancyNumberIcon");
        account.detail = readString(cursor, "wealthLevelBgColor");
        account.tag = readString(cursor, "wealthLevelFontColor");
        account.remark = readString(cursor, "wealthLevelImg");
        return account;
    }

    private static String readString(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Long readLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
