package map.mobile.number.caller.id.blocker;

/** What a purchase launch or a settings check asks for: whether the product is a subscription, whether it is enabled. */
public final class PurchaseRequest {
    public boolean isSubscription;
    public boolean enabled;
}
