/*
 * Coroutine context element that returns a wrapped continuation and later releases a continuation
 * it wrapped.
 */
package map.mobile.number.caller.id.blocker;

public interface InterceptingElement extends CoroutineContextElement {
    Continuation2 interceptContinuation(Continuation2 continuation);

    void releaseInterceptedContinuation(Continuation2 continuation);
}
