/*
 * Holds the suspended state of BillingManager.acknowledgePurchase, with fields for its locals and
 * label for the resume point.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;

import java.util.Set;

public final class PurchaseContinuation extends ContinuationBase {
    public Purchase purchase;
    public Set orderIds;
    public String orderId;
    public MutexLock mutex;
    public int flags;
    public Object result;
    public int label;
    public final BillingManager owner;

    public PurchaseContinuation(BillingManager owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters acknowledgePurchase with null arguments and
        // this continuation, the usual Kotlin resume pattern.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acknowledgePurchase(null, null, null, this);
    }
}
