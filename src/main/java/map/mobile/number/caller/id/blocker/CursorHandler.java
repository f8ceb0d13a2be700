package map.mobile.number.caller.id.blocker;

import android.database.Cursor;

/** Reads the rows of one query result into a value. */
public interface CursorHandler {
    Object apply(Cursor cursor);

    /** Applies handler to cursor and closes the cursor whatever happens. */
    static Object read(Cursor cursor, CursorHandler handler) {
        try {
            return handler.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
