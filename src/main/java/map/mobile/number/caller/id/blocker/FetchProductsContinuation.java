package map.mobile.number.caller.id.blocker;

/** Suspended state of BillingManager.fetchProducts: the held purchase lock. */
public final class FetchProductsContinuation extends ContinuationBase {
    public MutexLock mutex;
    public int flags;
    public Object result;
    public int label;
    public final BillingManager manager;

    public FetchProductsContinuation(BillingManager manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters fetchProducts with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchProducts(this);
    }
}
