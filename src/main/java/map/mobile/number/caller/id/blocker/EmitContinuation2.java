/*
 * Suspension frame for a flow emit. Resuming stores the result, sets the top bit of labelBits, and
 * calls emit again on the held flow, with a null value and this frame as continuation.
 */
package map.mobile.number.caller.id.blocker;

public final class EmitContinuation2 extends ContinuationBase {

    public kotlinx.coroutines.flow.FlowCollector collector;

    public Object result;

    public int labelBits;

    public final kotlinx.coroutines.flow.FlowCollector flow;

    public EmitContinuation2(kotlinx.coroutines.flow.FlowCollector flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
