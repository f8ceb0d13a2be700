/*
 * Continuation for BillingManager2.loadPurchases that carries iterator, counter, result and label
 * fields and re-enters that method whenever it resumes.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

public final class RetryContinuation extends ContinuationBase {
    public Iterable iterable;
    public Iterator iterator;
    public ProductInfo collector;
    public int counter;
    public int pending;
    public int stage;
    public int phase;
    public int limit;
    public Object result;
    public int label;
    public final BillingManager2 manager;

    public RetryContinuation(BillingManager2 billingManager, ContinuationBase continuation) {
        super(continuation);
        this.manager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then calls loadPurchases again with
        // null arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.manager.loadPurchases(null, null, this);
    }
}
