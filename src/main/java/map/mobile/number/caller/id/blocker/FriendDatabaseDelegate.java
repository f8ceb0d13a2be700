/*
 * Room open-helper delegate at schema version 1 for the friend database. It creates, drops and
 * validates the single friend_list table, which is keyed by friendUserId. It also relays create,
 * open and destructive-migration events to the RoomDatabase callbacks registered on the owning
 * FriendDatabase_Impl. Room drives these methods. createAllTables and onCreate run on first
 * creation, and onValidateSchema checks an existing file against the expected columns. onOpen then
 * hands the live database to the owner.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db.FriendDatabase_Impl;

public final class FriendDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final FriendDatabase_Impl friendDatabase;

    public FriendDatabaseDelegate(FriendDatabase_Impl friendDatabase_Impl) {
        super(1);
        this.friendDatabase = friendDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Every column is nullable. friendUserId is the primary key, so inserting a friend with an
        // existing friendUserId collides with the stored row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_list` (`userId` INTEGER, `friendUserId` INTEGER, `friendUserName` TEXT, `friendAddress` TEXT, `locationSharingStatus` INTEGER, `friendCreateTime` TEXT, `friendLocationStatus` INTEGER, `friendDeletionStatus` INTEGER, `updateTime` TEXT, `friendAvatarColor` TEXT, `friendFcmToken` TEXT, `longitude` REAL, `latitude` REAL, `friendLocationSubmitTime` INTEGER, `friendElectricity` REAL, `friendFriendCount` TEXT, `friendLocationExist` INTEGER, PRIMARY KEY(`friendUserId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the schema identity hash, which Room compares on
        // later opens to detect schema changes. INSERT OR REPLACE keeps exactly one such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bc7cb997473c182884da650052616c5')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `friend_list`");
        FriendDatabase_Impl friendDatabase_Impl = this.friendDatabase;
        // Callbacks are notified only when the owner holds a non-null callback list. Each
        // registered callback then receives onDestructiveMigration after the table is dropped.
        if (FriendDatabase_Impl.getCallbacksToCheckOnDrop(friendDatabase_Impl) != null) {
            int size = FriendDatabase_Impl.getCallbacksToCountOnDrop(friendDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) FriendDatabase_Impl.getCallbacksToNotifyOnDrop(friendDatabase_Impl).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        FriendDatabase_Impl friendDatabase_Impl = this.friendDatabase;
        // Runs each registered callback's onCreate after the tables exist. Nothing happens when no
        // callback list is set.
        if (FriendDatabase_Impl.getCallbacksToCheckOnCreate(friendDatabase_Impl) != null) {
            int size = FriendDatabase_Impl.getCallbacksToCountOnCreate(friendDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) FriendDatabase_Impl.getCallbacksToNotifyOnCreate(friendDatabase_Impl).get(i)).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        FriendDatabase_Impl friendDatabase_Impl = this.friendDatabase;
        // The owner must record the opened database and start its invalidation tracker before any
        // onOpen callback runs, so that callbacks issuing queries see a working database.
        FriendDatabase_Impl.setOpenedDatabase(friendDatabase_Impl, db);
        friendDatabase_Impl.internalInitInvalidationTracker(db);
        if (FriendDatabase_Impl.getCallbacksToCheckOnOpen(friendDatabase_Impl) != null) {
            int size = FriendDatabase_Impl.getCallbacksToCountOnOpen(friendDatabase_Impl).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) FriendDatabase_Impl.getCallbacksToNotifyOnOpen(friendDatabase_Impl).get(i)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected schema as 17 column descriptions whose names and types match the
        // CREATE statement. All are nullable with no default, and only friendUserId has
        // primary-key position 1.
        HashMap hashMap = new HashMap(17);
        hashMap.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        hashMap.put("friendUserId", new TableInfo.Column("friendUserId", "INTEGER", false, 1, null, 1));
        hashMap.put("friendUserName", new TableInfo.Column("friendUserName", "TEXT", false, 0, null, 1));
        hashMap.put("friendAddress", new TableInfo.Column("friendAddress", "TEXT", false, 0, null, 1));
        hashMap.put("locationSharingStatus", new TableInfo.Column("locationSharingStatus", "INTEGER", false, 0, null, 1));
        hashMap.put("friendCreateTime", new TableInfo.Column("friendCreateTime", "TEXT", false, 0, null, 1));
        hashMap.put("friendLocationStatus", new TableInfo.Column("friendLocationStatus", "INTEGER", false, 0, null, 1));
        hashMap.put("friendDeletionStatus", new TableInfo.Column("friendDeletionStatus", "INTEGER", false, 0, null, 1));
        hashMap.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        hashMap.put("friendAvatarColor", new TableInfo.Column("friendAvatarColor", "TEXT", false, 0, null, 1));
        hashMap.put("friendFcmToken", new TableInfo.Column("friendFcmToken", "TEXT", false, 0, null, 1));
        hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        hashMap.put("friendLocationSubmitTime", new TableInfo.Column("friendLocationSubmitTime", "INTEGER", false, 0, null, 1));
        hashMap.put("friendElectricity", new TableInfo.Column("friendElectricity", "REAL", false, 0, null, 1));
        hashMap.put("friendFriendCount", new TableInfo.Column("friendFriendCount", "TEXT", false, 0, null, 1));
        hashMap.put("friendLocationExist", new TableInfo.Column("friendLocationExist", "INTEGER", false, 0, null, 1));
        // The expected table has no foreign keys and no indices, so extra ones in the real table
        // also fail the comparison.
        TableInfo tableInfo = new TableInfo("friend_list", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(db, "friend_list");
        // Reads the actual friend_list table from the database and compares it with the expected
        // description; validation succeeds only on an exact match.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On mismatch, the message lists both the expected and the found table info so the
        // differing column can be located.
        return new RoomOpenHelper.ValidationResult(false, "friend_list(map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean.DataDTO).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
