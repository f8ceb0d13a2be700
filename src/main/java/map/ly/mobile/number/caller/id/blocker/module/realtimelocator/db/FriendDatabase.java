package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.mobile.number.caller.id.blocker.FriendDao;

/** The Room database friend_db: the friend_list table of the real-time locator's friends. */
@Database(entities = {FriendBean.DataDTO.class}, version = 1, exportSchema = false)
public abstract class FriendDatabase extends RoomDatabase {
    /** The one shared database, built by FriendDatabaseProvider. */
    public static volatile FriendDatabase instance;

    public abstract FriendDao friendDao();
}
