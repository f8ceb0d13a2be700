/*
 * Continuation frame for FlowUtils.collectSafely: it keeps the value delivered on resumption and
 * re-enters that function with itself, so the suspended collection can continue from where it
 * stopped.
 */
package map.mobile.number.caller.id.blocker;

public final class SuspendContinuation extends ContinuationBase {
    public kotlinx.coroutines.flow.FlowCollector target;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendCoroutine;
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        suspendCoroutine = FlowUtils.collectSafely(null, null, this);
        return suspendCoroutine;
    }
}
