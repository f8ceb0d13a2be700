package map.mobile.number.caller.id.blocker;

/**
 * A coroutine lock backed by kotlinx's Mutex: lock suspends the caller while another holds it.
 */
public class Mutex implements MutexImpl {
    private final kotlinx.coroutines.sync.Mutex mutex;

    public Mutex() {
        this(false);
    }

    public Mutex(boolean locked) {
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(locked);
    }

    @Override
    public Object lock(kotlin.coroutines.Continuation continuation) {
        return this.mutex.lock(null, continuation);
    }

    @Override
    public void unlock(Object owner) {
        this.mutex.unlock(owner);
    }

    public boolean isLocked() {
        return this.mutex.isLocked();
    }

    @Override
    public String toString() {
        return this.mutex.toString();
    }
}
