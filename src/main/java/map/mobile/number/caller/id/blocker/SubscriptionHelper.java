/*
 * Guards the one-time attachment of a CancelableRequest and its cancellation, with CANCELLED as a
 * terminal marker whose request and cancel do nothing. setOnce and cancel work on the same
 * AtomicReference. setOnce installs a request only into a null field, and cancel swaps in
 * CANCELLED, so a request set after cancel is cancelled at once without an error report. Faults go
 * to CoordinateConverter.onError instead of being thrown, except a null argument to setOnce.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The CANCELLED marker and the checks for back-pressured subscriptions and requests.
 */
public enum SubscriptionHelper implements CancelableRequest {
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    /**
     * A second subscription is cancelled and reported; true only for the first.
     */
    public static boolean validate(CancelableRequest current, CancelableRequest next) {
        if (next == null) {
            CoordinateConverter.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            // Cancelling the newcomer keeps only the first subscription active.
            next.cancel();
            CoordinateConverter.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    /**
     * A request must be positive; any other amount is reported and refused.
     */
    public static boolean validate(long n) {
        if (n <= 0) {
            CoordinateConverter.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference field, CancelableRequest subscription) {
        if (subscription == null) {
            throw new NullPointerException("s is null");
        }
        // compareAndSet succeeds only from null; any earlier value, including one from a lost
        // race, stays and the incoming request is cancelled.
        if (!field.compareAndSet(null, subscription)) {
            subscription.cancel();
            // CANCELLED in the field is the normal result of an earlier cancel, so only a real
            // second subscription is reported.
            if (field.get() != CANCELLED) {
                CoordinateConverter.onError(new IllegalStateException("Subscription already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean cancel(AtomicReference field) {
        // A plain read first avoids a write when the field is already cancelled.
        Object current = field.get();
        if (current != CANCELLED) {
            // getAndSet hands the previous value to exactly one caller, so that request is
            // cancelled once even with concurrent callers, and only that caller gets true.
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                // Null means nothing was set yet; the field still becomes CANCELLED, so a later
                // setOnce refuses.
                if (current != null) {
                    ((CancelableRequest) current).cancel();
                }
                return true;
            }
        }
        return false;
    }
}
