/*
 * Wraps a Throwable with a handled flag stored as an int, 1 for true and 0 for false, so the
 * static field updater can change it atomically.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionHolder {
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ExceptionHolder.class, "_handled$volatile");
    private volatile int _handled$volatile;
    public final Throwable cause;

    public ExceptionHolder(boolean z, Throwable th) {
        this.cause = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
