/*
 * Holds one of three fixed UPDATE statements, chosen by kind, that Room compiles and reuses.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AccountUserUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public AccountUserUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Clears isCurrent on every account that has it and takes no arguments; the other
                // two take the new value at position 1 and userId at position 2.
                return "UPDATE accounts SET isCurrent = 0 WHERE isCurrent = 1";
            case 1:
                return "UPDATE user_info SET nickname = ? WHERE userId = ?";
            default:
                return "UPDATE user_info SET avatar = ? WHERE userId = ?";
        }
    }
}
