package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;

/** A load job's callback with the executor it is notified on; two entries are equal when their callbacks are. */
public final class CallbackEntry {
    public final RequestCallback callback;
    public final Executor executor;

    public CallbackEntry(RequestCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CallbackEntry && this.callback.equals(((CallbackEntry) o).callback);
    }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }
}
