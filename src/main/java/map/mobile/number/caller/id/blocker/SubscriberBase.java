/*
 * Forwarding base for relay subscribers. onSubscribe keeps the upstream, also keeps it as a queue
 * when it is fuseable, and hands this relay downstream as the subscription. Requests, cancel,
 * clear and isEmpty then go straight upstream, and done makes the terminal events one-shot.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Base of a relay between an upstream subscription and a downstream Subscriber; it passes
 * requests, cancellation and the terminal events on, and polls a fused upstream's queue.
 */
public abstract class SubscriberBase implements Subscriber, FuseableSubscription {
    public final Subscriber downstream;
    public CancelableRequest upstream;
    public FuseableSubscription queue;
    public boolean done;
    public int sourceMode;

    public SubscriberBase(Subscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(CancelableRequest subscription) {
        // Only a subscription that validate accepts is stored and announced downstream.
        if (SubscriptionHelper.validate(upstream, subscription)) {
            upstream = subscription;
            if (subscription instanceof FuseableSubscription) {
                queue = (FuseableSubscription) subscription;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable error) {
        // An error after a terminal event never reaches downstream and goes to
        // CoordinateConverter.onError instead; a late completion is simply dropped.
        if (done) {
            CoordinateConverter.onError(error);
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public final boolean offer(Object value) {
        // A relay is only polled, never offered to, so offer throws on every call.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        // clear and isEmpty need a fuseable upstream, since queue is set only then.
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public int requestFusion() {
        return requestFusionMode();
    }

    @Override
    public int getSize() {
        return requestFusionMode();
    }

    /**
     * The fusion mode this relay offers downstream (0 for none).
     */
    public abstract int requestFusionMode();
}
