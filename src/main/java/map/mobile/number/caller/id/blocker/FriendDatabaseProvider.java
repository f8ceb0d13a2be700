/*
 * Lazily creates the one Room FriendDatabase named friend_db using double-checked locking on the
 * FriendDatabase class, then returns it.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.Room;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db.FriendDatabase;

public abstract class FriendDatabaseProvider {
   public static FriendDatabase getDatabase() {
      if (FriendDatabase.instance == null) {
         Class databaseClass = FriendDatabase.class;
         synchronized (databaseClass) {
            // Rechecked inside the lock so that two threads passing the first check together build
            // only one database.
            if (FriendDatabase.instance == null) {
               PrefsKeys context = PrefsKeys.instance;
               Objects2.checkExpressionNotNull(context, "getContext(...)");
               // Uses PrefsKeys.instance as the context. On a schema downgrade Room recreates the
               // database, losing its data, instead of failing.
               FriendDatabase.instance = (FriendDatabase) Room.databaseBuilder(context, databaseClass, "friend_db")
                     .fallbackToDestructiveMigrationOnDowngrade().build();
            }
         }
      }

      FriendDatabase database = FriendDatabase.instance;
      Objects2.checkNotNull(database);
      return database;
   }
}
