package map.mobile.number.caller.id.blocker;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Records the rows (count, transport name) of events about to be cleaned up as dropped for being too old. */
public final class CountCursorHandler implements CursorHandler {
    public final EventDatabase store;
    public final int kind;

    public CountCursorHandler(EventDatabase store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            store.recordDroppedEvent(cursor.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
