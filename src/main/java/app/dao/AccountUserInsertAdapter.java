/*
 * Supplies Room with the SQL and bindings for inserting rows, one class covering two tables chosen
 * by the kind value given at construction. Room compiles the text from createQuery, then calls
 * bind for each entity and executes the insert, so the column list and bind positions must stay in
 * step. Kind 0 writes a twenty-column accounts row from an ItemData, and any other kind writes a
 * three-column user_info row from an AccountInfo. Both use INSERT OR REPLACE, so a row that
 * collides on a unique or primary key is deleted and the new one takes its place.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.AccountInfo;
import app.entity.ItemData;

public final class AccountUserInsertAdapter extends EntityInsertionAdapter {
    /**
     * Chooses the target table and bind layout; only 0 is special, and every other value selects
     * user_info.
     */
    public final int kind;

    public AccountUserInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `accounts` (`id`,`accessToken`,`imUserToken`,`lastLoginTime`,`isCurrent`,`imUserId`,`uniqueNo`,`nickName`,`mobile`,`avatar`,`wealthLevelName`,`wealthLevel`,`wealthLevelIcon`,`fancyNumber`,`fancyNumberIcon`,`wealthLevelBgColor`,`wealthLevelFontColor`,`wealthLevelImg`,`isFancyNumber`,`currentUseIdNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_info` (`userId`,`avatar`,`nickname`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // Same field-to-position layout as positions 1 to 20 of the accounts update in
                // AccountUserDeleteOrUpdateAdapter, without the trailing WHERE id.
                ItemData itemData = (ItemData) entity;
                // timestamp feeds the id column; a null is bound as NULL rather than 0.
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
                // selected becomes 1 or 0, since SQLite has no boolean type.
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
                    // count is widened from int to long; for example 7 binds as 7L.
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
                // Positions 19 and 20 are computed by ItemData methods at bind time rather than
                // read from fields.
                statement.bindLong(19, itemData.hasText() ? 1L : 0L);
                // getTextOrFallback runs twice, once to test for null and once for the value
                // actually bound.
                if (itemData.getTextOrFallback() == null) {
                    statement.bindNull(20);
                    return;
                } else {
                    statement.bindString(20, itemData.getTextOrFallback());
                    return;
                }
            default:
                // AccountInfo fields key, name and value map to userId, avatar and nickname by
                // position.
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
                    return;
                } else {
                    statement.bindString(3, value);
                    return;
                }
        }
    }
}
