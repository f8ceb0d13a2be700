/*
 * Resumes a suspended emit on a CallLogStateCollector: it stores the incoming result, sets the top
 * bit of label and calls the owner's emit again with itself.
 */
package map.mobile.number.caller.id.blocker;

public final class EmitContinuation extends ContinuationBase {
    public final CallLogStateCollector owner;
    public int label;
    public Object result;

    public EmitContinuation(CallLogStateCollector collector, Continuation2 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
