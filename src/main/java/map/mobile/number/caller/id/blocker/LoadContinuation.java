/*
 * Holds the state of a suspended timed await. On resume it stores the result, sets label's sign
 * bit to mark a resumed call, and re-enters awaitWithTimeout with this continuation.
 */
package map.mobile.number.caller.id.blocker;

public final class LoadContinuation extends ContinuationBase {
    public BinaryOperation scope;
    public kotlin.jvm.internal.Ref.ObjectRef request;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.awaitWithTimeout(0L, null, this);
    }

    public LoadContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
