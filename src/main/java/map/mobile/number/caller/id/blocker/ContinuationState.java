package map.mobile.number.caller.id.blocker;

public final class ContinuationState extends ContinuationBase {
    public BillingManager2 L$0;
    public String L$1;
    public Object result;
    public int label;

    public ContinuationState(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label and leaves the low bits, which hold the step, unchanged.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null or 0; only this object carries the stored result and label.
        return BillingManager2.continueSuspend(null, null, null, null, null, null, null, null, null, 0, null, this);
    }
}
