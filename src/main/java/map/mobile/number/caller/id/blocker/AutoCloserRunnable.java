/*
 * Closes a Room database that has fallen idle, working through the accessors that AutoCloser
 * exposes to its own runtime. Mode 0 builds a mode-1 instance and runs it at once. Every other
 * mode does the close step directly: under the closer's lock it checks that no references are
 * held, runs the auto-close callback, closes the delegate database if it is open, and clears the
 * closer's reference to it.
 */
package map.mobile.number.caller.id.blocker;

import androidx.room.AutoCloser;

public final class AutoCloserRunnable implements Runnable {
    /**
     * Mode 0 hands off to a mode-1 instance; any other value runs closeIfIdle directly.
     */
    public final int mode;
    public final AutoCloser closer;

    public AutoCloserRunnable(AutoCloser autoCloser, int mode) {
        this.mode = mode;
        this.closer = autoCloser;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // AutoCloser's executor is not public, so its close step runs here in place.
                new AutoCloserRunnable(this.closer, 1).run();
                return;
            default:
                closeIfIdle(this.closer);
                return;
        }
    }

    /** AutoCloser's close step through its public accessors: an unused database is closed after its callback runs. */
    private static void closeIfIdle(AutoCloser closer) {
        // Every step below runs while this thread holds the closer's monitor. Other code that
        // locks the same object therefore cannot change the reference count or the delegate
        // partway through.
        synchronized (closer) {
            // A nonzero count means a caller still holds the database, so it stays open.
            if (closer.getRefCount$room_runtime_release() != 0) {
                return;
            }
            // The callback runs before close, so it still sees the database in whatever state it
            // was in.
            Runnable callback = closer.getOnAutoCloseCallback$room_runtime_release();
            if (callback != null) {
                callback.run();
            }
            androidx.sqlite.db.SupportSQLiteDatabase database = closer.getDelegateDatabase$room_runtime_release();
            if (database != null && database.isOpen()) {
                try {
                    database.close();
                } catch (java.io.IOException e) {
                    // run() cannot throw checked exceptions, so a failed close is rethrown
                    // unchecked.
                    throw new java.io.UncheckedIOException(e);
                }
            }
            // The reference is cleared even when the database was already closed or null.
            closer.setDelegateDatabase$room_runtime_release(null);
        }
    }
}
