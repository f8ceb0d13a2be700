package map.mobile.number.caller.id.blocker;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.Iterator;

import javax.inject.Provider;

/** The event transport's SQLite store of logged events: its clocks, limits, database and package name. */
public final class EventDatabase {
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
        return this.schema.getWritableDatabase();
    }

    /** The ids as an SQL list, "(1, 2, 3)". */
    public static String toIdList(Iterable ids) {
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
