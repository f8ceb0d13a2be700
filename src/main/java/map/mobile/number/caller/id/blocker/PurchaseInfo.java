/*
 * Holds a read-only record of a launched purchase for reporting. The constructor stores each value
 * as given, with no checks.
 */
package map.mobile.number.caller.id.blocker;

/** What BillingManager records of a launched purchase for reporting: price, currency, type, product, plan and offer. */
public final class PurchaseInfo {
    /**
     * Boxed, so it can be null when no price is known; the strings below may likewise be null.
     */
    public final Double price;
    public final String currency;
    public final String purchaseType;
    public final String productId;
    public final String basePlanId;
    public final String offerId;
    public final String planKey;
    public final String offerKind;

    public PurchaseInfo(Double price, String currency, String purchaseType, String productId, String basePlanId, String offerId, String planKey, String offerKind) {
        this.price = price;
        this.currency = currency;
        this.purchaseType = purchaseType;
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.planKey = planKey;
        this.offerKind = offerKind;
    }
}
