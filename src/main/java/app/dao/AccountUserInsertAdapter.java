package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.AccountInfo;
import app.entity.ItemData;

/**
 * Insert adapter serving two tables. Kind 0 writes an ItemData into `accounts`, and any other
 * value writes an AccountInfo into `user_info`. The object passed to bind must match the kind, or
 * the cast throws ClassCastException.
 */
public final class AccountUserInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public AccountUserInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE removes any row that clashes on a unique or primary key and then
        // writes the new one. Inserting an existing key overwrites that row instead of failing.
        switch (this.kind) {
            case 0:
                // Twenty columns, twenty placeholders. Values are bound by position, so reordering
                // this column list means reordering the bind calls to match.
                return "INSERT OR REPLACE INTO `accounts` (`id`,`accessToken`,`imUserToken`,`lastLoginTime`,`isCurrent`,`imUserId`,`uniqueNo`,`nickName`,`mobile`,`avatar`,`wealthLevelName`,`wealthLevel`,`wealthLevelIcon`,`fancyNumber`,`fancyNumberIcon`,`wealthLevelBgColor`,`wealthLevelFontColor`,`wealthLevelImg`,`isFancyNumber`,`currentUseIdNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_info` (`userId`,`avatar`,`nickname`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Parameter indexes are 1-based. A null field binds SQL NULL rather than being skipped, so
        // every placeholder is always filled.
        switch (this.kind) {
            case 0:
                ItemData itemData = (ItemData) obj;
                // Columns are matched by position, not name. Here timestamp goes to `id`, title to
                // `accessToken`, subtitle to `imUserToken`, and so on down the list.
                Long l = itemData.timestamp;
                if (l == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, l.longValue());
                }
                String str2 = itemData.title;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
                String str3 = itemData.subtitle;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str3);
                }
                String str4 = itemData.summary;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str4);
                }
                // Booleans are stored as 1 or 0.
                supportSQLiteStatement.bindLong(5, itemData.selected ? 1L : 0L);
                String str5 = itemData.label;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str5);
                }
                String str6 = itemData.fallbackText;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str6);
                }
                String str7 = itemData.url;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str7);
                }
                String str8 = itemData.iconUrl;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str8);
                }
                String str9 = itemData.author;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str9);
                }
                String str10 = itemData.category;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str10);
                }
                Integer num = itemData.count;
                if (num == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    // The Integer is widened to long, so any int value fits.
                    supportSQLiteStatement.bindLong(12, num.intValue());
                }
                String str11 = itemData.note;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, str11);
                }
                String str12 = itemData.text;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, str12);
                }
                String str13 = itemData.extra;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, str13);
                }
                String str14 = itemData.detail;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, str14);
                }
                String str15 = itemData.tag;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, str15);
                }
                String str16 = itemData.remark;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, str16);
                }
                // Slots 19 and 20 come from methods rather than fields.
                supportSQLiteStatement.bindLong(19, itemData.hasText() ? 1L : 0L);
                // getTextOrFallback is called twice. The null check and the bound value rely on
                // both calls returning the same result.
                if (itemData.getTextOrFallback() == null) {
                    supportSQLiteStatement.bindNull(20);
                    return;
                } else {
                    supportSQLiteStatement.bindString(20, itemData.getTextOrFallback());
                    return;
                }
            default:
                // Three slots in `user_info` column order: key goes to `userId`, name to `avatar`,
                // and value to `nickname`.
                AccountInfo accountInfo = (AccountInfo) obj;
                String str = accountInfo.key;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str17 = accountInfo.name;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str17);
                }
                String str18 = accountInfo.value;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str18);
                    return;
                }
        }
    }
}
