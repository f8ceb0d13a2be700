package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

/** Suspended state of BillingManager.launchSubscriptionFlow: the activity, the product and the chosen offer. */
public final class SubscriptionLaunchContinuation extends ContinuationBase {
    public Activity activity;
    public ProductDetails productDetails;
    public String productId;
    public String basePlanId;
    public String offerToken;
    public String offerId;
    public int selection;
    public Object result;
    public int label;
    public final BillingManager manager;

    public SubscriptionLaunchContinuation(BillingManager manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters launchSubscriptionFlow with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.launchSubscriptionFlow(null, null, null, null, null, null, 0, this);
    }
}
