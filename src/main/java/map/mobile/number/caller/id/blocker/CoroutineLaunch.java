package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Runs a suspend block in another context and resumes the caller with its result (kotlinx's withContext).
 */
public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    public static Object runWithContext(Object block, CoroutineContext context, Continuation continuation) {
        return CoroutineLauncher.withContext(block, context, continuation);
    }
}
