/*
 * Ends a stream in two Consumer2 callbacks. The AtomicReference it extends holds the upstream
 * subscription, and on error, completion or cancel it holds SubscriptionHelper.CANCELLED instead.
 * The done flag stops delivery after the first terminal event. A throwing onNext consumer cancels
 * upstream and is turned into onError.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Ends a back-pressured stream in consumers, requesting every item; the subscription handle is
 * this object.
 */
public final class ConsumerSubscriber extends AtomicReference implements StreamSubscriber, CancelableRequest, Disposable2 {
    public final Consumer2 onNext;
    public final Consumer2 onError;
    public boolean done;

    public ConsumerSubscriber(Consumer2 onNext, Consumer2 onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(CancelableRequest subscription) {
        // Unbounded demand (Long.MAX_VALUE) is requested only when setOnce accepts the
        // subscription.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            ((CancelableRequest) get()).cancel();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            // An error after termination can't reach the consumer, so it goes to
            // CoordinateConverter.onError instead.
            CoordinateConverter.onError(error);
            return;
        }
        done = true;
        // Marks the subscriber disposed, so isDisposed turns true before the consumer runs.
        lazySet(SubscriptionHelper.CANCELLED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            // A throwing error consumer is reported with the original error and the new one
            // combined.
            CoordinateConverter.onError(new CompositeException(error, e));
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            // Completion only marks done and drops the subscription; there is no completion
            // consumer.
            lazySet(SubscriptionHelper.CANCELLED);
        }
    }

    @Override
    public void request(long n) {
        ((CancelableRequest) get()).request(n);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }
}
