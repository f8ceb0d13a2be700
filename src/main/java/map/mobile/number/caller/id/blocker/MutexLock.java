package map.mobile.number.caller.id.blocker;

/**
 * A lock that suspends the coroutine asking for it until the holder unlocks (kotlinx's Mutex).
 */
public interface MutexLock {
    /** Takes the lock, or suspends continuation until it is free; returns COROUTINE_SUSPENDED when it suspends. */
    Object lock(kotlin.coroutines.Continuation continuation);

    /** Frees the lock taken with the given owner (null when taken without one). */
    void unlock(Object owner);
}
