/*
 * Stores the event transport's logged events in SQLite. query and execute open a transaction and
 * pass the work to finishTransaction, which commits only if the work returns normally. The
 * remaining methods take a database handle or open one themselves: they look up a context row for
 * a target, load events for a backend and priority, add to per-source dropped-event tallies, and
 * build SQL id lists. The clocks, config and package-name provider are held for callers.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

/** The event transport's SQLite store of logged events: its clocks, limits, database and package name. */
public final class EventDatabase implements MarkerStore {
    public final Clock wallClock;
    public final Clock uptimeClock;
    public final EventStoreConfig config;
    public final SQLiteOpenHelper schema;
    public final Provider packageName;

    public EventDatabase(Clock wallClock, Clock uptimeClock, EventStoreConfig config, SQLiteOpenHelper schema, Provider packageName) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }

    public SQLiteDatabase getDatabase() {
        // getWritableDatabase opens the database the first time it is called, creating or
        // upgrading it through the helper, and returns the already open database on later calls.
        return this.schema.getWritableDatabase();
    }

    /** Runs the work on the database in one transaction; the transaction commits only when it returns. */
    public Object query(ValueMapper work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        // Adapts the ValueMapper to TransactionWork by binding db. Unlike execute, this does not
        // catch SQLiteDatabaseLockedException, so a locked database throws it directly.
        return finishTransaction(db, () -> work.apply(db));
    }

    /** Runs the work in the store's critical section, one transaction; a locked database fails with WrappedException. */
    @Override
    public Object execute(TransactionWork work) {
        SQLiteDatabase db = getDatabase();
        try {
            db.beginTransaction();
        } catch (SQLiteDatabaseLockedException e) {
            throw new WrappedException("Timed out while trying to acquire the lock.", e);
        }
        return finishTransaction(db, work);
    }

    /** Runs the work in the transaction begun on db, committing only when it returns. */
    private static Object finishTransaction(SQLiteDatabase db, TransactionWork work) {
        try {
            Object result = work.execute();
            // The commit is marked only after work returns. If work throws, endTransaction in the
            // finally block runs without that mark and SQLite rolls the changes back, so the
            // transaction is never left open.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The row id of the target's transport context, or null when none is stored. */
    public static Long findContextId(SQLiteDatabase db, TransportTarget target) {
        // Priority is compared as the integer from PriorityMapping, passed to SQL as a string bind
        // argument.
        String priority = String.valueOf(PriorityMapping.toInt(target.priority));
        // SQL "= NULL" never matches, so null extras need IS NULL. Non-null extras are compared as
        // Base64.DEFAULT text, so they must be stored with exactly that encoding to be found.
        Cursor cursor = target.extras == null
                ? db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{target.backendName, priority})
                : db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{target.backendName, priority, Base64.encodeToString(target.extras, Base64.DEFAULT)});
        try {
            // Only the first matching row is used; with no rows the result is null.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Up to limit stored events of the target's backend and priority, oldest first. */
    public List loadEvents(SQLiteDatabase db, TransportTarget target, int limit) {
        ArrayList events = new ArrayList();
        // The filter covers only backend and priority, not extras, so events of contexts that
        // differ only in extras are returned together. Rows come in _id order, capped at limit.
        Cursor cursor = db.rawQuery("SELECT e._id, e.transport_name, e.timestamp_ms, e.uptime_ms, e.payload_encoding, e.payload"
                + " FROM events e JOIN transport_contexts t ON e.context_id = t._id WHERE t.backend_name = ? AND t.priority = ?"
                + " ORDER BY e._id LIMIT ?", new String[]{target.backendName, String.valueOf(PriorityMapping.toInt(target.priority)), String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                // A null payload_encoding falls back to "proto".
                String encoding = cursor.isNull(4) ? "proto" : cursor.getString(4);
                EventInternal event = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                        .setEncodedPayload(new EncodedPayload(Encoding.of(encoding), cursor.getBlob(5)))
                        .build();
                // Each event is paired with its row id and with the requested target, not with the
                // row's own stored context.
                events.add(new StoredEvent(cursor.getLong(0), target, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Adds count to the dropped-event tally of the log source and reason. */
    public void recordDroppedEvent(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String[] args = {logSource, String.valueOf(reason.getNumber())};
        // Checks whether a tally row exists, then updates it or inserts one. Example: dropping 3
        // events for "src" inserts a row with count 3; a later call dropping 2 raises it to 5.
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            if (cursor.getCount() > 0) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.getNumber()});
            } else {
                db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                        new Object[]{logSource, reason.getNumber(), count});
            }
        } finally {
            cursor.close();
        }
    }

    /** The ids as an SQL list, "(1, 2, 3)". */
    public static String toIdList(Iterable ids) {
        // Elements are separated by a bare comma with no space: ids 1, 2, 3 give "(1,2,3)", a
        // single id 7 gives "(7)", and an empty iterable gives "()".
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }
}
