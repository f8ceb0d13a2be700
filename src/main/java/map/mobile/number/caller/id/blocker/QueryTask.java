/*
 * Database work unit selected by kind over the EventUploader's event store. Kind 0 answers, inside
 * one transaction, whether any event row exists for the key's context, giving false when the
 * context is unknown; any other kind returns the Iterable produced by the store's query with a
 * TaskDispatcher2 for the key.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class QueryTask implements TransactionWork {
    public final int kind;
    public final EventUploader holder;
    public final TransportTarget key;

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                TransportTarget eventKey = this.key;
                EventDatabase eventStore = (EventDatabase) this.holder.eventStore;
                SQLiteDatabase database = eventStore.getDatabase();
                // Lookup and existence check run in one transaction so both see the same data.
                database.beginTransaction();
                try {
                    Long contextId = EventDatabase.findContextId(database, eventKey);
                    boolean hasAnyEventsForContext = false;
                    if (contextId == null) {
                        hasAnyEventsForContext = false;
                    } else {
                        // LIMIT 1 suffices because only existence matters.
                        Cursor cursor = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            if (cursor.moveToNext()) {
                                hasAnyEventsForContext = true;
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    // Marked successful only after the query completes; an exception skips this
                    // and endTransaction rolls back.
                    database.setTransactionSuccessful();
                    return Boolean.valueOf(hasAnyEventsForContext);
                } finally {
                    // Runs on every exit path, including the return above.
                    database.endTransaction();
                }
            default:
                EventDatabase eventStore2 = (EventDatabase) this.holder.eventStore;
                return (Iterable) eventStore2.query(new TaskDispatcher2(23, eventStore2, this.key));
        }
    }

    public QueryTask(EventUploader dbHolder, TransportTarget eventKey, int kind) {
        this.kind = kind;
        this.holder = dbHolder;
        this.key = eventKey;
    }
}
