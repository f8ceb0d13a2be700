/*
 * Runs the stored query against a QueryInterceptorDatabase and closes the returned cursor at once,
 * so any rows it returns are discarded.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryInterceptorRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;
    public final int kind;

    public QueryInterceptorRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = supportSQLiteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls the one-argument query and every other kind calls the two-argument form
        // with null as the second argument; both branches close the result before returning.
        switch (kind) {
            case 0:
                QueryInterceptorProgram program = this.program;
                this.database.query(this.query).close();
                return;
            default:
                this.database.query(this.query, null).close();
                return;
        }
    }
}
