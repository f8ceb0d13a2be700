/*
 * Writes friend rows through a Room database. insertAll stores a list of entities, and deleteAll
 * runs the shared statement built with argument 1. Each method opens its own transaction, which
 * commits only if the work inside finishes without throwing.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db.FriendDatabase_Impl;

public final class FriendDaoImpl implements FriendDao {
    public final FriendDatabase_Impl database;
    public final FriendInsertAdapter insertAdapter;
    public final FriendDeleteStatement deleteStatement;
    public final FriendDeleteStatement deleteAllStatement;

    public FriendDaoImpl(FriendDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new FriendInsertAdapter(database);
        this.deleteStatement = new FriendDeleteStatement(database, 0);
        this.deleteAllStatement = new FriendDeleteStatement(database, 1);
    }

    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        // Room fails this check if a suspending (coroutine) transaction is open on the thread,
        // because this blocking call would run outside it.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement =
            this.deleteAllStatement;
        // acquire hands out a compiled statement that is reused across calls. It must be given
        // back through release.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marks the transaction successful only after the update returns. If
            // executeUpdateDelete throws, endTransaction rolls back instead of committing.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Released in finally, so the shared statement goes back even when the update fails.
            sharedSQLiteStatement.release(statement);
        }
    }

    public final void insertAll(List entities) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The whole list goes in one transaction. If insert throws partway through, none of
            // the rows are kept.
            this.insertAdapter.insert(entities);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
