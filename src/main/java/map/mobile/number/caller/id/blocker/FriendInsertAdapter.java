/*
 * Maps one friend entity onto a Room insert-or-replace statement for the friend_list table. Room
 * calls createQuery to get the SQL and bind once per entity. The three private helpers turn a null
 * field into SQL NULL rather than unboxing or binding it directly.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/** FriendDaoImpl's insert-or-replace of one friend into friend_list. */
public final class FriendInsertAdapter extends EntityInsertionAdapter<FriendBean.DataDTO> {
    public FriendInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // The column list and the seventeen placeholders must keep the same order as the bind
        // indexes below. "OR REPLACE" means a row that clashes on the table's key is overwritten
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `friend_list` (`userId`,`friendUserId`,`friendUserName`,`friendAddress`,`locationSharingStatus`,`friendCreateTime`,`friendLocationStatus`,`friendDeletionStatus`,`updateTime`,`friendAvatarColor`,`friendFcmToken`,`longitude`,`latitude`,`friendLocationSubmitTime`,`friendElectricity`,`friendFriendCount`,`friendLocationExist`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, FriendBean.DataDTO friend) {
        // Bind indexes start at 1, as SQLite statements expect, so index 1 is userId, the first
        // column in createQuery.
        bindLong(statement, 1, friend.getUserId());
        bindLong(statement, 2, friend.getFriendUserId());
        bindText(statement, 3, friend.getFriendUserName());
        bindText(statement, 4, friend.getFriendAddress());
        bindLong(statement, 5, friend.getLocationSharingStatus());
        bindText(statement, 6, friend.getFriendCreateTime());
        bindLong(statement, 7, friend.getFriendLocationStatus());
        bindLong(statement, 8, friend.getFriendDeletionStatus());
        bindText(statement, 9, friend.getUpdateTime());
        bindText(statement, 10, friend.getFriendAvatarColor());
        bindText(statement, 11, friend.getFriendFcmToken());
        bindDouble(statement, 12, friend.getLongitude());
        bindDouble(statement, 13, friend.getLatitude());
        bindLong(statement, 14, friend.getFriendLocationSubmitTime());
        bindDouble(statement, 15, friend.getFriendElectricity());
        bindText(statement, 16, friend.getFriendFriendCount());
        bindLong(statement, 17, friend.getFriendLocationExist());
    }

    /**
     * Any boxed integer type is accepted and narrowed with longValue. A null binds NULL, so a
     * missing value never throws on unboxing.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    private static void bindDouble(SupportSQLiteStatement statement, int index, Double value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindDouble(index, value);
        }
    }

    /**
     * Text follows the same rule: a null string is bound explicitly as NULL instead of being
     * passed to bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
