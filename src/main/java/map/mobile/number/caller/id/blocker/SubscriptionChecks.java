package map.mobile.number.caller.id.blocker;

/**
 * The subscription-once check as the blocking subscriber calls it.
 */
public final class SubscriptionChecks {
    private SubscriptionChecks() {
    }

    public static boolean validate(CancelableRequest current, CancelableRequest next) {
        return SubscriptionHelper.validate(current, next);
    }
}
