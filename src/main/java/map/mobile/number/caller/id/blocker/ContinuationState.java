package map.mobile.number.caller.id.blocker;

public final class ContinuationState extends ContinuationBase {
    public BillingManager2 owner;
    public String tag;
    public Object result;
    public int resultState;

    public ContinuationState(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on resultState and leaves the low bits, which hold the step, unchanged.
        this.resultState |= Integer.MIN_VALUE;
        // Every other argument is null or 0; only this object carries the stored result and label.
        return BillingManager2.launchBillingFlow(null, null, null, null, null, null, null, null, null, 0, null, this);
    }
}
