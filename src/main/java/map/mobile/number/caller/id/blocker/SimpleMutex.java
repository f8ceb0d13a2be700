package map.mobile.number.caller.id.blocker;

/**
 * A coroutine lock without re-entry (kotlinx's Mutex), see MutexLock.
 */
public interface SimpleMutex extends MutexLock {
}
