package map.mobile.number.caller.id.blocker;

/** Kind of a purchase: an in-app product or a subscription; PURCHASE_TYPE_SUBSCRIBE is the name the purchase event logs. */
public enum PurchaseType {
    IN_APP,
    SUBSCRIPTION,
    PURCHASE_TYPE_SUBSCRIBE
}
