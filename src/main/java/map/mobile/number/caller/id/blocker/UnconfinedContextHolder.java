/*
 * Shared scope whose coroutine context is always EmptyContext.instance.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public final class UnconfinedContextHolder implements CoroutineScoped {
    public static final UnconfinedContextHolder instance = new UnconfinedContextHolder();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyContext.instance;
    }
}
