package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;

/**
 * Suspending helpers the app's state machines call: runs a block under a time limit (kotlinx withTimeout).
 */
public final class SuspendCalls {
    private SuspendCalls() {
    }

    /** Runs block in a child scope, cancelling it with a TimeoutCancellationException after timeMillis. */
    public static Object awaitWithTimeout(long timeMillis, BinaryOperation block, Continuation continuation) {
        return kotlinx.coroutines.TimeoutKt.withTimeout(timeMillis, block, continuation);
    }
}
