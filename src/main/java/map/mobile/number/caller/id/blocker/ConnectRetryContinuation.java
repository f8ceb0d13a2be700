package map.mobile.number.caller.id.blocker;

/** Suspended state of BillingManager.connectWithRetry: the backoff delays, the held connect lock and the loop's flags. */
public final class ConnectRetryContinuation extends ContinuationBase {
    public Service service;
    public MutexLock mutex;
    public long delay;
    public long maxDelay;
    public double factor;
    public long currentDelay;
    public int lockFlags;
    public int loopFlags;
    public Object result;
    public int label;
    public final BillingManager manager;

    public ConnectRetryContinuation(BillingManager billingManager, ContinuationBase continuation) {
        super(continuation);
        this.manager = billingManager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters connectWithRetry with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.connectWithRetry(null, 0L, 0L, 0.0, this);
    }
}
