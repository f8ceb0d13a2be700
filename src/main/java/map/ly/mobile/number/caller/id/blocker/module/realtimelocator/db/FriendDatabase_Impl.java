/*
 * Supplies the concrete Room database behind FriendDatabase. createOpenHelper wraps a
 * RoomOpenHelper around FriendDatabaseDelegate and hands it to the SQLite helper factory from the
 * configuration. createInvalidationTracker watches the single friend_list table, and friendDao
 * lazily builds one FriendDaoImpl per database instance. The static accessors and the public
 * internalInitInvalidationTracker give the delegate, which lives in another package, a way to set
 * mDatabase and read the registered callbacks while the file is created, opened or dropped.
 * clearAllTables empties friend_list inside a transaction and then compacts the file.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import map.mobile.number.caller.id.blocker.FriendDao;
import map.mobile.number.caller.id.blocker.FriendDaoImpl;
import map.mobile.number.caller.id.blocker.FriendDatabaseDelegate;

/**
 * FriendDatabase as Room's processor would generate it: the open helper with the friend_list
 * schema (FriendDatabaseDelegate), its invalidation tracker, and the DAO.
 */
public final class FriendDatabase_Impl extends FriendDatabase {
    /**
     * Written once by friendDao() and read without a lock afterwards, which is why it is volatile.
     */
    private volatile FriendDao friendDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same identity hash goes in as both the current and the legacy hash. RoomOpenHelper
        // compares it with the one stored in the opened file to check that the schema there is the
        // one this code expects.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new FriendDatabaseDelegate(this),
                "6bc7cb997473c182884da650052616c5", "6bc7cb997473c182884da650052616c5");
        // config.name is the database file name chosen when the database was built. The open
        // callback above is what creates, opens or validates the schema when the file is first
        // used.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no views and no shadow tables, so friend_list is the only table
        // whose changes observers are told about.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "friend_list");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the configuration allows main-thread
        // queries, because the delete and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `friend_list`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs whether or not the DELETE succeeded. The checkpoint then copies
            // the write-ahead log into the main file. VACUUM runs only when no outer transaction
            // is still open, because SQLite refuses VACUUM inside one, for example when this
            // method was called from within another transaction.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // FriendDao is registered with an empty list, so Room expects no type converters for it.
        converters.put(FriendDao.class, new ArrayList<Class<?>>());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public FriendDao friendDao() {
        // Double-checked locking. The fast path returns without a lock once the field is set, and
        // the second null check inside synchronized keeps two threads from each building a
        // FriendDaoImpl.
        if (friendDao != null) {
            return friendDao;
        }
        synchronized (this) {
            if (friendDao == null) {
                friendDao = new FriendDaoImpl(this);
            }
            return friendDao;
        }
    }

    /** Public here so the open-helper delegate, in another package, can set the tracker up. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    /** The delegate's access to the opened database and the registered callbacks. */
    public static void setOpenedDatabase(FriendDatabase_Impl database, SupportSQLiteDatabase db) {
        // Called by the delegate when the file opens, so later queries run on that connection.
        database.mDatabase = db;
    }

    /**
     * Each of the nine accessors here returns the same mCallbacks list, so the delegate sees one
     * set of callbacks at create, open and drop.
     */
    public static List getCallbacksToCheckOnCreate(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToCountOnCreate(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToNotifyOnCreate(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToCheckOnOpen(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToCountOnOpen(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToNotifyOnOpen(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToCheckOnDrop(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToCountOnDrop(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCallbacksToNotifyOnDrop(FriendDatabase_Impl database) {
        return database.mCallbacks;
    }
}
