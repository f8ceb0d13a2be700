/*
 * Presents the given CoroutineContext as a CoroutineScope: getCoroutineContext returns it
 * unchanged, toString prints it, and no Job or dispatcher is added.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
