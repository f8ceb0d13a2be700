package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

/** Suspended state of BillingManager2.purchase: the launch request while the product details are queried. */
public final class PurchaseContinuation2 extends ContinuationBase {
    public BaseActivity activity;
    public String productId;
    public String key;
    public String subscriptionId;
    public String basePlanId;
    public ConnectivityPurchaseHandler handler;
    public PurchaseRequest request;
    public String appId;
    public int quantity;
    public int pendingFlag;
    public int mode;
    public Object result;
    public int label;
    public final BillingManager2 manager;

    public PurchaseContinuation2(BillingManager2 manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    /** Stores the resumed value, marks the label as resumed and re-enters purchase with this state. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.purchase(null, null, null, null, null, 0, null, this);
    }
}
