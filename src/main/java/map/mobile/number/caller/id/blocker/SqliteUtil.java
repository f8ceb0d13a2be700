/*
 * Static SQL helpers that do no database work: `execSql` rejects a null sql string and otherwise
 * always throws UnsupportedOperationException, and `isSqlEnabled` always returns false.
 */
package map.mobile.number.caller.id.blocker;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqliteUtil {
    public static void execSql(SupportSQLiteDatabase database, String sql, Object[] args) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sql, "sql");
        throw new UnsupportedOperationException();
    }

    public static boolean isSqlEnabled(SupportSQLiteDatabase database) {
        return false;
    }

}
