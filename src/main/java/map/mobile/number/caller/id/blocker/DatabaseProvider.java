package map.mobile.number.caller.id.blocker;

import android.database.sqlite.SQLiteOpenHelper;

/** Hands out the helper of the app's locator.db (IsdCode, BlockNumber, ...). */
public final class DatabaseProvider {
    private DatabaseProvider() {
    }

    public static SQLiteOpenHelper getHelper() {
        return LocatorDatabaseHelper.getInstance();
    }
}
