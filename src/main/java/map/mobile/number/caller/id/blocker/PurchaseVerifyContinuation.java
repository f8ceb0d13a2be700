/*
 * Continuation state for a suspending call in BillingManager. The fields hold the call's locals
 * across a suspension. invokeSuspend stores the resumed result, sets the high bit of label and
 * calls consumePurchase again with this continuation, so the call resumes from its recorded label.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;

public final class PurchaseVerifyContinuation extends ContinuationBase {
    public Purchase purchase;
    public String orderId;
    public MutexLock mutex;
    public int flags;
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public PurchaseVerifyContinuation(BillingManager billingManager, ContinuationBase continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return billingManager.consumePurchase(null, this);
    }
}
