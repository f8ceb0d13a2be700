package map.mobile.number.caller.id.blocker;

/** Suspended state of BillingManager.emitEvent while the event waits for its listener's signal. */
public final class EmitEventContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final BillingManager manager;

    public EmitEventContinuation(BillingManager manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters emitEvent with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.emitEvent(null, this);
    }
}
