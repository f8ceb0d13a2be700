/*
 * Continuation that runs in EmptyContext. resumeWith stores the result and clears delegate, so a
 * set delegate means no result has been stored yet.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public final class DeferredContinuation implements Continuation2 {
    public ElementReaderSuspend owner;
    public Unit block;
    public Continuation2 delegate;
    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate = null;
        this.result = result;
    }
}
