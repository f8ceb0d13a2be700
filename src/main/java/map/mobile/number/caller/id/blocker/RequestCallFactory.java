package map.mobile.number.caller.id.blocker;

import android.database.sqlite.SQLiteDatabase;

/** The event store as the work initializer sees it: its database. */
public interface RequestCallFactory {
    SQLiteDatabase getDatabase();
}
