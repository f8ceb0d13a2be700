/*
 * Coroutine that treats job cancellation as already handled and passes every other exception to
 * handleUnhandled.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlingContinuation extends AbstractCoroutine {
    public ExceptionHandlingContinuation(Continuation2 continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }

    @Override
    public final boolean handleException(Throwable e) {
        // Returning true marks it handled, so cancellation never reaches handleUnhandled.
        if (e instanceof JobCancelledException) {
            return true;
        }
        return handleUnhandled(e);
    }
}
