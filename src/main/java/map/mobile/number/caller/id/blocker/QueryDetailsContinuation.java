package map.mobile.number.caller.id.blocker;

import java.util.List;

/** Suspended state of BillingManager2.queryProductDetails: the details found. */
public final class QueryDetailsContinuation extends ContinuationBase {
    public List items;
    public Object result;
    public int label;
    public final BillingManager2 manager;

    public QueryDetailsContinuation(BillingManager2 manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters queryProductDetails with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.queryProductDetails(null, null, this);
    }
}
