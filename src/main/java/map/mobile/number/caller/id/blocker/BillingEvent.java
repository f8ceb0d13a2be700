package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;

/** A purchase state change BillingManager emits on its event flow: its kind, the client's purchase and its product id. */
public final class BillingEvent {
    public final BillingEventType type;
    public final Purchase purchase;
    public final String productId;

    public BillingEvent(BillingEventType type, Purchase purchase, String productId) {
        this.type = type;
        this.purchase = purchase;
        this.productId = productId;
    }
}
