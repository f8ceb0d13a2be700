/*
 * Forwards a source's signals to downstream, subscribing to the source on a worker: run records
 * the worker thread as this reference's value and drops the source field before subscribing.
 * Requests made before upstream arrives are summed in requested and flushed by onSubscribe. When
 * ordered, requests from any thread but the worker are scheduled onto it, so upstream sees them on
 * that thread. onError and onComplete dispose the worker after telling downstream, and cancel
 * disposes it after cancelling upstream.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes upstream from its worker and forwards every signal; requests made before upstream
 * arrives are kept and passed on then (on the worker when ordered).
 */
public final class ChannelSubscriber extends AtomicReference implements Subscriber, CancelableRequest, Runnable {
    public final Subscriber downstream;
    public final Worker worker;
    public final AtomicReference upstream = new AtomicReference();
    public final AtomicLong requested = new AtomicLong();
    public final boolean ordered;
    public BlockingSubscribable source;

    public ChannelSubscriber(Subscriber downstream, Worker worker, BlockingSubscribable source, boolean ordered) {
        this.downstream = downstream;
        this.worker = worker;
        this.source = source;
        this.ordered = ordered;
    }

    @Override
    public void run() {
        lazySet(Thread.currentThread());
        BlockingSubscribable src = source;
        source = null;
        src.subscribe(this);
    }

    @Override
    public void onSubscribe(CancelableRequest subscription) {
        // setOnce lets only the first subscription through; getAndSet(0) takes the pending total
        // so a request racing in request() cannot send the same amount twice.
        if (SubscriptionHelper.setOnce(upstream, subscription)) {
            long pending = requested.getAndSet(0L);
            if (pending != 0L) {
                requestUpstream(pending, subscription);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
        worker.dispose();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
        worker.dispose();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            CancelableRequest subscription = (CancelableRequest) upstream.get();
            if (subscription != null) {
                requestUpstream(n, subscription);
            } else {
                while (true) {
                    long current = requested.get();
                    // Saturating add: current Long.MAX_VALUE - 1 plus n = 5 overflows to a
                    // negative sum and is capped at Long.MAX_VALUE.
                    long next = current + n < 0L ? Long.MAX_VALUE : current + n;
                    if (requested.compareAndSet(current, next)) {
                        break;
                    }
                }
                // Re-checks upstream after storing: if onSubscribe arrived in between, this
                // flushes the amount just added; if onSubscribe already drained it, getAndSet
                // returns 0 and nothing is sent.
                subscription = (CancelableRequest) upstream.get();
                if (subscription != null) {
                    long pending = requested.getAndSet(0L);
                    if (pending != 0L) {
                        requestUpstream(pending, subscription);
                    }
                }
            }
        }
    }

    void requestUpstream(final long n, final CancelableRequest subscription) {
        // get() is the thread stored by run, so only the worker thread passes this test when
        // ordered.
        if (!ordered || Thread.currentThread() == get()) {
            subscription.request(n);
        } else {
            worker.schedule(new Runnable() {
                @Override
                public void run() {
                    subscription.request(n);
                }
            });
        }
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(upstream);
        worker.dispose();
    }
}
