/*
 * Maps a reactive source item by item. subscribeActual wraps the downstream subscriber in an inner
 * subscriber that applies the mapper to each value. Its done flag lets at most one terminal signal
 * through and drops every item that comes after it.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Maps each item of its source through the mapper; a mapper failure cancels upstream and ends
 * the stream with that error.
 */
public class FlowableMap extends FlowableStream {
    public final Subscribable source;
    public final ValueMapper mapper;

    public FlowableMap(Subscribable source, ValueMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final Subscriber subscriber) {
        source.subscribe(new Subscriber() {
            CancelableRequest upstream;
            boolean done;

            @Override
            public void onSubscribe(CancelableRequest subscription) {
                // validate rejects a second subscription. The source's own subscription is passed
                // downstream, so requests and cancels reach the source directly.
                if (SubscriptionHelper.validate(upstream, subscription)) {
                    upstream = subscription;
                    subscriber.onSubscribe(subscription);
                }
            }

            @Override
            public void onNext(Object value) {
                if (done) {
                    return;
                }
                Object mapped;
                try {
                    mapped = mapper.apply(value);
                    // A null result is treated like a thrown mapper failure.
                    if (mapped == null) {
                        throw new NullPointerException("The mapper function returned a null value.");
                    }
                } catch (Throwable e) {
                    ErrorUtils.throwIfFatal(e);
                    // Cancels upstream before signalling, so no more items arrive; onError then
                    // sets done.
                    upstream.cancel();
                    onError(e);
                    return;
                }
                subscriber.onNext(mapped);
            }

            @Override
            public void onError(Throwable error) {
                if (done) {
                    // An error arriving after termination goes to the global handler instead of
                    // downstream.
                    CoordinateConverter.onError(error);
                    return;
                }
                done = true;
                subscriber.onError(error);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                subscriber.onComplete();
            }
        });
    }
}
