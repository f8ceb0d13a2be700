/*
 * Passes only items that differ from the one just before them, for a downstream that can refuse
 * items. Items pushed through onNext go to tryOnNext, while items pulled through poll come from
 * the shared queue; both paths update hasValue and lastValue the same way. Whenever an item is
 * skipped or refused, one more is requested from upstream, so skipped items do not use up the
 * downstream's demand.
 */
package map.mobile.number.caller.id.blocker;

/**
 * distinctUntilChanged for a conditional downstream: an item equal to the one before it
 * (BillingHelper.objectsEqual on the item itself) is dropped; the rest go to tryOnNext, which says
 * whether the downstream took it.
 */
public final class DistinctUntilChangedConditionalSubscriber extends SubscriberBase implements ConditionalSubscriber {
    public final AnalyticsLogger keyMapper;
    public final BillingHelper equalityChecker;
    public boolean hasValue;
    public Object lastValue;

    public DistinctUntilChangedConditionalSubscriber(ConditionalSubscriber downstream, AnalyticsLogger keyMapper, BillingHelper equalityChecker) {
        super(downstream);
        this.keyMapper = keyMapper;
        this.equalityChecker = equalityChecker;
    }

    @Override
    public final void onNext(Object value) {
        // tryOnNext also returns false after termination and when the downstream refuses an item,
        // so each of those cases asks upstream for a replacement.
        if (!tryOnNext(value)) {
            this.upstream.request(1L);
        }
    }

    @Override
    public final boolean tryOnNext(Object value) {
        // Once the stream has terminated, every later item is rejected without being compared or
        // stored.
        if (this.done) {
            return false;
        }
        try {
            // If keyMapper is null, this throws NullPointerException, which the catch below turns
            // into an upstream cancel followed by onError.
            this.keyMapper.getClass();
            if (this.hasValue) {
                boolean same = BillingHelper.objectsEqual(this.lastValue, value);
                // lastValue is replaced even when the item repeats, so each item is compared with
                // the one right before it. Example: A, A, B gives A, then drops the second A, then
                // gives B.
                this.lastValue = value;
                if (same) {
                    return false;
                }
            } else {
                this.hasValue = true;
                this.lastValue = value;
            }
        } catch (Throwable error) {
            ErrorUtils.throwIfFatal(error);
            this.upstream.cancel();
            onError(error);
            // Returns true after a failure so that onNext does not request another item from a
            // cancelled upstream.
            return true;
        }
        return ((ConditionalSubscriber) this.downstream).tryOnNext(value);
    }

    @Override
    public final int requestFusionMode() {
        return 0;
    }

    /**
     * Loops until it finds an item that differs from the previous one, or the queue is empty, in
     * which case it returns null. The first item always passes, and each repeat it skips requests
     * one replacement.
     */
    @Override
    public final Object poll() {
        while (true) {
            Object value = this.queue.poll();
            if (value == null) {
                return null;
            }
            if (!this.hasValue) {
                this.hasValue = true;
                this.lastValue = value;
                return value;
            }
            boolean same = BillingHelper.objectsEqual(this.lastValue, value);
            this.lastValue = value;
            if (!same) {
                return value;
            }
            this.upstream.request(1L);
        }
    }
}
