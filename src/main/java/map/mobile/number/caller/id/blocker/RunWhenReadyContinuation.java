package map.mobile.number.caller.id.blocker;

/** Suspended state of BillingManager.runWhenReady: the block waiting for the billing connection. */
public final class RunWhenReadyContinuation extends ContinuationBase {
    public ActionFunction block;
    public Object result;
    public int label;
    public final BillingManager manager;

    public RunWhenReadyContinuation(BillingManager manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters runWhenReady with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.runWhenReady(null, this);
    }
}
