/*
 * Holds the state of a suspended CallLogStateCollector.handleCommand call: indices, the target
 * kind, the billing state and a pending value. When resumed, it stores the result, sets the sign
 * bit of label and re-enters handleCommand with itself as the continuation.
 */
package map.mobile.number.caller.id.blocker;

public final class ProcessContinuation extends ContinuationBase {
    public int firstIndex;
    public int label;
    public final CallLogStateCollector owner;
    public Object result;
    public int secondIndex;
    public BillingState state;
    public CallLogStateKind target;
    public Object value;

    public ProcessContinuation(CallLogStateCollector callLogStateCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = callLogStateCollector;
    }

    @Override // map.mobile.number.caller.id.blocker.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleCommand(null, this);
    }
}
