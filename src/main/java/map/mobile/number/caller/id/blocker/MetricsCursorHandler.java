/*
 * Groups the drop counts by log source in the caller's map, then turns each group into one metrics
 * entry on the caller's builder. It then reads the last upload time and the database size, and
 * returns all of these together as a SettingsBundle. Both the map and the builder are changed in
 * place.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the dropped-event counts (log_source, reason, count) into the client metrics report: one
 * entry per log source, with the window since the last upload and the store's size.
 */
public final class MetricsCursorHandler implements CursorHandler {
    public final EventDatabase store;
    public final HashMap droppedBySource;
    public final ClientMetricsBuilder builder;
    public final int kind;

    public MetricsCursorHandler(EventDatabase store, HashMap droppedBySource, ClientMetricsBuilder builder, int kind) {
        this.store = store;
        this.droppedBySource = droppedBySource;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            // Column 0 is the log source, 1 the numeric reason and 2 the count. Rows with the same
            // source append to one list.
            List list = (List) droppedBySource.get(cursor.getString(0));
            if (list == null) {
                list = new ArrayList();
                droppedBySource.put(cursor.getString(0), list);
            }
            // A reason number with no match becomes REASON_UNKNOWN instead of failing.
            list.add(LogEventDropped.newBuilder().setReason(reason(cursor.getInt(1))).setEventsDroppedCount(cursor.getLong(2)).build());
        }
        // Every entry in the map is turned into metrics, including any the caller put there before
        // this call.
        for (Object o : droppedBySource.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            builder.items.add(LogSourceMetrics.newBuilder().setLogSource((String) entry.getKey()).setLogEventDroppedList((List) entry.getValue()).build());
        }
        SQLiteDatabase db = store.getDatabase();
        long now = store.wallClock.getTime();
        // With no saved upload time the window starts at now, so it is empty.
        long lastUpload = (Long) CursorHandler.read(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                c -> c.moveToFirst() ? c.getLong(0) : now);
        builder.window = new TimeSpan(lastUpload, now);
        long pageCount = db.compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = db.compileStatement("PRAGMA page_size").simpleQueryForLong();
        // Bytes in use are page count times page size, paired with the configured maximum. For
        // example, 100 pages of 4096 bytes is 409600 bytes.
        builder.metrics = new ConfigHolder(new LongRange(pageCount * pageSize, store.config.maxStorageSizeInBytes));
        builder.label = (String) store.packageName.get();
        return new SettingsBundle(builder.window, builder.items, builder.metrics, builder.label);
    }

    /**
     * Searches the enum's values one by one for a matching proto number.
     */
    private static LogEventDropped.Reason reason(int number) {
        for (LogEventDropped.Reason reason : LogEventDropped.Reason.values()) {
            if (reason.getNumber() == number) {
                return reason;
            }
        }
        return LogEventDropped.Reason.REASON_UNKNOWN;
    }
}
