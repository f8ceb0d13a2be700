package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;

import java.util.Iterator;
import java.util.List;

/** Suspended state of BillingManager.queryPurchases: the in-app purchase result and the purchase being acknowledged or consumed. */
public final class QueryPurchasesContinuation extends ContinuationBase {
    public PurchasesResult purchasesResult;
    public Iterator iterator;
    public Purchase purchase;
    public List pending;
    public List acknowledged;
    public boolean verified;
    public int flags;
    public Object result;
    public int label;
    public final BillingManager manager;

    public QueryPurchasesContinuation(BillingManager billingManager, ContinuationBase continuation) {
        super(continuation);
        this.manager = billingManager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters queryPurchases with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.queryPurchases(this);
    }
}
