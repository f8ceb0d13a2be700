package map.mobile.number.caller.id.blocker;

import java.util.List;

/** One pricing phase of a product offer as the app keeps it: price, currency, period, recurrence, plan and offer ids. */
public final class PricingDetail {
    public int billingCycleCount;
    public String billingPeriod;
    public String currencyCode;
    public String formattedPrice;
    public long priceAmountMicros;
    public int recurrenceMode;
    public String offerToken;
    public String productId;
    public String offerId;
    public String basePlanId;
    public List<String> offerTags;
}
