package map.mobile.number.caller.id.blocker;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** FriendDaoImpl's shared statement that empties friend_list (the DAO's deleteAll query). */
public final class FriendDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public FriendDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM friend_list";
    }
}
