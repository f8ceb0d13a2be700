/*
 * Continuation that keeps the state of BillingManager.launchInAppFlow across a suspension: the
 * activity, the product and plan ids, the product details, the label and the result. On resume it
 * stores the result and calls launchInAppFlow again with this object.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseFlowContinuation extends ContinuationBase {
    public Activity activity;
    public String basePlanId;
    public int label;
    public final BillingManager this$0;
    public String productId;
    public ProductDetails productDetails;
    public Object result;

    public PurchaseFlowContinuation(BillingManager billingManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = billingManager;
    }

    @Override // map.mobile.number.caller.id.blocker.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering launchInAppFlow, which receives only
        // this object; its other arguments are null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launchInAppFlow(null, null, null, null, this);
    }
}
