/*
 * Passes an item downstream only when it differs from the item before it, compared with
 * BillingHelper.objectsEqual. lastValue is replaced on every item, equal or not, so the input 1,
 * 1, 2, 2, 1 emits 1, 2, 1. tryOnNext returns false for a dropped item, and onNext then requests
 * one more from upstream so demand is not lost. poll applies the same rule to queued items.
 * keyMapper is only checked for null, so items are compared as they are.
 */
package map.mobile.number.caller.id.blocker;

public final class DistinctUntilChangedSubscriber extends SubscriberBase implements ConditionalSubscriber {
    public final BillingHelper equalityChecker;
    public boolean hasValue;
    public final AnalyticsLogger keyMapper;
    public Object lastValue;

    public DistinctUntilChangedSubscriber(Subscriber subscriber, AnalyticsLogger analyticsLogger, BillingHelper billingHelper) {
        super(subscriber);
        this.keyMapper = analyticsLogger;
        this.equalityChecker = billingHelper;
    }

    @Override
    public final boolean tryOnNext(Object obj) {
        // After the stream has finished, items are refused and never reach downstream.
        if (this.done) {
            return false;
        }
        Subscriber subscriber = this.downstream;
        try {
            this.keyMapper.getClass();
            // The first item always passes and becomes the comparison base.
            if (this.hasValue) {
                BillingHelper billingHelper = this.equalityChecker;
                Object obj2 = this.lastValue;
                billingHelper.getClass();
                boolean zEqualsNullSafe = BillingHelper.objectsEqual(obj2, obj);
                this.lastValue = obj;
                if (zEqualsNullSafe) {
                    return false;
                }
            } else {
                this.hasValue = true;
                this.lastValue = obj;
            }
        } catch (Throwable th) {
            // Fatal errors are rethrown. Other errors cancel upstream and end the stream, and true
            // is returned so that onNext requests nothing more.
            ErrorUtils.throwIfFatal(th);
            this.upstream.cancel();
            onError(th);
            return true;
        }
        subscriber.onNext(obj);
        return true;
    }

    @Override
    public final void onNext(Object obj) {
        if (tryOnNext(obj)) {
            return;
        }
        this.upstream.request(1L);
    }

    @Override
    public final int requestFusionMode() {
        return 0;
    }

    @Override
    public final Object poll() {
        Object objPoll;
        // Skips duplicates, requesting a replacement for each, until it reaches a distinct item or
        // an empty queue, which returns null.
        while (true) {
            objPoll = this.queue.poll();
            if (objPoll == null) {
                return null;
            }
            this.keyMapper.getClass();
            if (!this.hasValue) {
                this.hasValue = true;
                this.lastValue = objPoll;
                return objPoll;
            }
            Object obj = this.lastValue;
            this.equalityChecker.getClass();
            if (!BillingHelper.objectsEqual(obj, objPoll)) {
                this.lastValue = objPoll;
                return objPoll;
            }
            this.lastValue = objPoll;
            this.upstream.request(1L);
        }
    }
}
