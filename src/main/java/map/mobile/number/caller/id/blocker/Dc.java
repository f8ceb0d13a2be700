package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders under a short name: N launches a block in a scope.
 */
public final class Dc {
    private Dc() {
    }

    public static Job N(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }
}
