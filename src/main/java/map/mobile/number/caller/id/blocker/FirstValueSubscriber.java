/*
 * Makes waiting threads block on a CountDownLatch until a stream delivers its first item, fails,
 * or completes. The first item is kept in value and the subscription is cancelled right away. An
 * error that arrives after a value is passed to CoordinateConverter.reportError and does not
 * overwrite that value.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.CountDownLatch;

/**
 * Latch that keeps the first value (or the error) and releases the waiting threads.
 */
public final class FirstValueSubscriber extends CountDownLatch implements StreamSubscriber {
    public Throwable error;
    public Object value;
    public CancelableRequest subscription;

    @Override
    public void onSubscribe(CancelableRequest s) {
        if (SubscriptionChecks.validate(this.subscription, s)) {
            this.subscription = s;
            // Asks for Long.MAX_VALUE items, so demand is effectively unbounded; onNext stops the
            // stream after the first item.
            s.request(Long.MAX_VALUE);
        }
    }
    @Override
    public void onComplete() {
        countDown();
    }
    @Override
    public void onError(Throwable throwable) {
        if (this.value == null) {
            this.error = throwable;
        } else {
            CoordinateConverter.reportError(throwable);
        }
        countDown();
    }
    @Override
    public void onNext(Object o) {
        if (this.value == null) {
            this.value = o;
            this.subscription.cancel();
            countDown();
        }
    }

    public FirstValueSubscriber(int count) {
        super(count);
    }
}
