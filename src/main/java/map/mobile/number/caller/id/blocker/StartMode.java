package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineStart;

/**
 * How a coroutine job starts: the app's name for kotlinx's CoroutineStart, constant for constant.
 */
public enum StartMode {
    DEFAULT(CoroutineStart.DEFAULT),
    LAZY(CoroutineStart.LAZY),
    ATOMIC(CoroutineStart.ATOMIC),
    UNDISPATCHED(CoroutineStart.UNDISPATCHED);

    public final CoroutineStart coroutineStart;

    StartMode(CoroutineStart coroutineStart) {
        this.coroutineStart = coroutineStart;
    }
}
