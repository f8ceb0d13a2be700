package map.mobile.number.caller.id.blocker;

/**
 * The subscription-once check as the observeOn relay calls it.
 */
public final class SubscriptionValidator {
    private SubscriptionValidator() {
    }

    public static boolean validate(CancelableRequest current, CancelableRequest next) {
        return SubscriptionHelper.validate(current, next);
    }
}
