package map.mobile.number.caller.id.blocker;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/** Room DAO of the friend_list table (FriendDaoImpl is its generated implementation). */
@Dao
public interface FriendDao {
    @Query("DELETE FROM friend_list")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FriendBean.DataDTO> entities);
}
