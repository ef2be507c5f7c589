/*
 * Supplies Room with the SQL and bindings for deleting or updating rows, with one class serving
 * three statements picked by the kind value given at construction. Room compiles the text from
 * createQuery, then calls bind for each entity before running it, so the query text and the bind
 * positions chosen by kind must match. Kind 0 deletes from accounts and kind 1 rewrites a whole
 * accounts row, both reading an ItemData, while any other kind rewrites a user_info row from an
 * AccountInfo. A null field is bound as SQL NULL rather than skipped, so every placeholder is
 * bound.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.AccountInfo;
import app.entity.ItemData;

public final class AccountUserDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects both the query and the binding layout and is fixed for the adapter's life, so one
     * instance handles one statement shape; any value other than 0 or 1 falls to the user_info
     * update.
     */
    public final int kind;

    public AccountUserDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            // Delete: the single placeholder is the WHERE id, taken from timestamp.
            case 0:
                ItemData deletedItem = (ItemData) entity;
                Long deletedKey = deletedItem.timestamp;
                if (deletedKey == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, deletedKey.longValue());
                    return;
                }
            // Update: positions 1 to 20 follow the SET list in createQuery and position 21 is the
            // WHERE id, so reordering either side shifts values into the wrong columns.
            case 1:
                ItemData itemData = (ItemData) entity;
                Long timestamp = itemData.timestamp;
                if (timestamp == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, timestamp.longValue());
                }
                String title = itemData.title;
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, title);
                }
                String subtitle = itemData.subtitle;
                if (subtitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, subtitle);
                }
                String summary = itemData.summary;
                if (summary == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, summary);
                }
                // Booleans are stored as integers, true as 1 and false as 0.
                statement.bindLong(5, itemData.selected ? 1L : 0L);
                String label = itemData.label;
                if (label == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, label);
                }
                String fallbackText = itemData.fallbackText;
                if (fallbackText == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fallbackText);
                }
                String url = itemData.url;
                if (url == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, url);
                }
                String iconUrl = itemData.iconUrl;
                if (iconUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, iconUrl);
                }
                String author = itemData.author;
                if (author == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, author);
                }
                String category = itemData.category;
                if (category == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, category);
                }
                Integer count = itemData.count;
                if (count == null) {
                    statement.bindNull(12);
                } else {
                    // The Integer widens to long for binding; a null count stays NULL instead of
                    // becoming 0.
                    statement.bindLong(12, count.intValue());
                }
                String note = itemData.note;
                if (note == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, note);
                }
                String text = itemData.text;
                if (text == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, text);
                }
                String extra = itemData.extra;
                if (extra == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, extra);
                }
                String detail = itemData.detail;
                if (detail == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, detail);
                }
                String tag = itemData.tag;
                if (tag == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, tag);
                }
                String remark = itemData.remark;
                if (remark == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, remark);
                }
                // Positions 19 and 20 come from ItemData methods rather than fields, so their
                // values are computed at bind time.
                statement.bindLong(19, itemData.hasText() ? 1L : 0L);
                // getTextOrFallback runs twice, once for the null test and once for the value
                // actually bound.
                if (itemData.getTextOrFallback() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, itemData.getTextOrFallback());
                }
                // The WHERE id reads timestamp again, the same value written to id at position 1;
                // a timestamp of 1000 binds 1000 to both positions 1 and 21. A null timestamp
                // binds NULL, and in SQL id = NULL matches no row, so nothing is updated.
                Long whereKey = itemData.timestamp;
                if (whereKey == null) {
                    statement.bindNull(21);
                    return;
                } else {
                    statement.bindLong(21, whereKey.longValue());
                    return;
                }
            default:
                // user_info update: userId, avatar and nickname are taken from key, name and value
                // in that order.
                AccountInfo accountInfo = (AccountInfo) entity;
                String key = accountInfo.key;
                if (key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, key);
                }
                String name = accountInfo.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String value = accountInfo.value;
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }
                // The WHERE userId reuses key, so the row is found by the same key it is rewritten
                // with.
                String whereUserId = accountInfo.key;
                if (whereUserId == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, whereUserId);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        // Both updates use OR ABORT, so a constraint violation stops that statement and backs out
        // its own changes.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `accounts` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `accounts` SET `id` = ?,`accessToken` = ?,`imUserToken` = ?,`lastLoginTime` = ?,`isCurrent` = ?,`imUserId` = ?,`uniqueNo` = ?,`nickName` = ?,`mobile` = ?,`avatar` = ?,`wealthLevelName` = ?,`wealthLevel` = ?,`wealthLevelIcon` = ?,`fancyNumber` = ?,`fancyNumberIcon` = ?,`wealthLevelBgColor` = ?,`wealthLevelFontColor` = ?,`wealthLevelImg` = ?,`isFancyNumber` = ?,`currentUseIdNo` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `user_info` SET `userId` = ?,`avatar` = ?,`nickname` = ? WHERE `userId` = ?";
        }
    }
}
