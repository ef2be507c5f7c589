package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.AccountInfo;
import app.entity.ItemData;

/**
 * Delete and update adapter with three modes chosen by kind. Kind 0 deletes an `accounts` row,
 * kind 1 rewrites one, and any other value rewrites a `user_info` row. bind expects an ItemData
 * for kinds 0 and 1 and an AccountInfo otherwise.
 */
public final class AccountUserDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public AccountUserDeleteOrUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Only the key is bound: timestamp fills the single `id = ?`. A null timestamp
                // binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted.
                ItemData itemData2 = (ItemData) obj;
                Long l3 = itemData2.timestamp;
                if (l3 == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(1, l3.longValue());
                    return;
                }
            case 1:
                // Slots 1 to 20 use the same order as the insert adapter's column list. Slot 21 is
                // the WHERE key, so the statement needs 21 bindings.
                ItemData itemData = (ItemData) obj;
                Long l = itemData.timestamp;
                if (l == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, l.longValue());
                }
                String str5 = itemData.title;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str5);
                }
                String str6 = itemData.subtitle;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str6);
                }
                String str7 = itemData.summary;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str7);
                }
                supportSQLiteStatement.bindLong(5, itemData.selected ? 1L : 0L);
                String str8 = itemData.label;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str8);
                }
                String str9 = itemData.fallbackText;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str9);
                }
                String str10 = itemData.url;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str10);
                }
                String str11 = itemData.iconUrl;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str11);
                }
                String str12 = itemData.author;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str12);
                }
                String str13 = itemData.category;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str13);
                }
                Integer num = itemData.count;
                if (num == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, num.intValue());
                }
                String str14 = itemData.note;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, str14);
                }
                String str15 = itemData.text;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, str15);
                }
                String str16 = itemData.extra;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, str16);
                }
                String str17 = itemData.detail;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, str17);
                }
                String str18 = itemData.tag;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, str18);
                }
                String str19 = itemData.remark;
                if (str19 == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, str19);
                }
                // Both values are derived from ItemData methods. getTextOrFallback is called twice
                // and is expected to return the same value both times.
                supportSQLiteStatement.bindLong(19, itemData.hasText() ? 1L : 0L);
                if (itemData.getTextOrFallback() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, itemData.getTextOrFallback());
                }
                // The WHERE key is read from the same timestamp as slot 1, so a row keeps its id.
                // This mode cannot move a row to a new key. With a null timestamp no row matches
                // and nothing changes.
                Long l2 = itemData.timestamp;
                if (l2 == null) {
                    supportSQLiteStatement.bindNull(21);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(21, l2.longValue());
                    return;
                }
            default:
                // Slots 1 to 3 are the SET values and slot 4 is the WHERE key. key is bound twice,
                // so `userId` is always rewritten to its own value.
                AccountInfo accountInfo = (AccountInfo) obj;
                String str = accountInfo.key;
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = accountInfo.name;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
                String str3 = accountInfo.value;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str3);
                }
                String str4 = accountInfo.key;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, str4);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // One placeholder, bound to the entity's key.
                return "DELETE FROM `accounts` WHERE `id` = ?";
            case 1:
                // On a constraint violation, OR ABORT stops this statement and undoes its own
                // changes. Earlier statements in the same transaction are kept.
                return "UPDATE OR ABORT `accounts` SET `id` = ?,`accessToken` = ?,`imUserToken` = ?,`lastLoginTime` = ?,`isCurrent` = ?,`imUserId` = ?,`uniqueNo` = ?,`nickName` = ?,`mobile` = ?,`avatar` = ?,`wealthLevelName` = ?,`wealthLevel` = ?,`wealthLevelIcon` = ?,`fancyNumber` = ?,`fancyNumberIcon` = ?,`wealthLevelBgColor` = ?,`wealthLevelFontColor` = ?,`wealthLevelImg` = ?,`isFancyNumber` = ?,`currentUseIdNo` = ? WHERE `id` = ?";
            default:
                // Four placeholders: three SET values, then the WHERE key.
                return "UPDATE OR ABORT `user_info` SET `userId` = ?,`avatar` = ?,`nickname` = ? WHERE `userId` = ?";
        }
    }
}
