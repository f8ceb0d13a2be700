package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A continuation resumed through a dispatcher (kotlinx's DispatchedContinuation): resumeWith runs
 * the wrapped continuation on the dispatcher, or at once when no dispatch is needed.
 */
public final class DispatchedContinuation<T> extends ReusableContinuation implements Continuation2<T> {
    public final CoroutineDispatcher dispatcher;
    public final Continuation<T> continuation;
    /** The thread context element count of the continuation's context, for updateThreadContext. */
    public final Object countOrElement;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.countOrElement = CommonUtilsKt.threadContextElementCount(continuation.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (this.dispatcher.isDispatchNeeded(context)) {
            this.dispatcher.dispatch(context, () -> this.continuation.resumeWith(result));
        } else {
            this.continuation.resumeWith(result);
        }
    }
}
