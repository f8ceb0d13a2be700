/*
 * Turns a query cursor into a list of TransportContext, one per row, reading columns by position:
 * 1 the backend name, 2 the priority number and 3 the Base64 extras. Column 0 is not read.
 */
package map.mobile.number.caller.id.blocker;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;

/** Reads transport context rows (_id, backend_name, priority, extras) into a list of TransportContext. */
public final class ContextCursorHandler implements CursorHandler {
    public final int kind;

    public ContextCursorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        ArrayList contexts = new ArrayList();
        // Starts from the cursor's current position; an empty cursor gives an empty list. The
        // cursor is not closed here.
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            // A null extras column stays null rather than being decoded.
            contexts.add(TransportContext.builder().setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT)).build());
        }
        return contexts;
    }
}
