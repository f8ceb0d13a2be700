package map.mobile.number.caller.id.blocker;

/**
 * Takes the first item of a back-pressured stream as a single result; an empty stream gives the
 * default value, or fails with NoSuchElementException when there is none.
 */
public final class RxSubscriber implements StreamSubscriber, Disposable2 {
    public final ResultCallback downstream;
    public final Object defaultValue;
    public CancelableRequest upstream;
    public boolean done;

    public RxSubscriber(ResultCallback downstream, Object defaultValue) {
        this.downstream = downstream;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onSubscribe(CancelableRequest subscription) {
        if (SubscriptionHelper.validate(upstream, subscription)) {
            upstream = subscription;
            downstream.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object value) {
        if (done) {
            return;
        }
        done = true;
        upstream.cancel();
        upstream = SubscriptionHelper.CANCELLED;
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            CoordinateConverter.onError(error);
            return;
        }
        done = true;
        upstream = SubscriptionHelper.CANCELLED;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        upstream = SubscriptionHelper.CANCELLED;
        if (defaultValue != null) {
            downstream.onSuccess(defaultValue);
        } else {
            downstream.onError(new java.util.NoSuchElementException());
        }
    }

    @Override
    public void dispose() {
        CancelableRequest current = upstream;
        upstream = SubscriptionHelper.CANCELLED;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream == SubscriptionHelper.CANCELLED;
    }
}
