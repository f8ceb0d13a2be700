package map.mobile.number.caller.id.blocker;

/** Subscription checks read by the street view and discount code; the state lives in AdConfig2. */
public final class VipManager {
    private VipManager() {
    }

    public static boolean isSubscribed() {
        return AdConfig2.isSubscribed();
    }

    /** A discount that ends at endTime (ms) is still running. */
    public static boolean isActive(long endTime) {
        return AdConfig2.isDiscountActive(endTime);
    }
}
