package map.mobile.number.caller.id.blocker;

/** Kind of a BillingManager event: an active or no in-app purchase, an active or no subscription. */
public enum BillingEventType {
    INAPP_ACTIVE,
    INAPP_EMPTY,
    SUBS_ACTIVE,
    SUBS_EMPTY
}
