/*
 * Drains a queue to a ConditionalSubscriber on a worker, counting as emitted only the items the
 * downstream accepts through tryOnNext. onSubscribe picks a source mode. In mode 1 the upstream's
 * SizedSubscription reports size 1 and is drained as a finished queue. In mode 2 it reports size 2
 * and is polled as items arrive. Otherwise a new ArrayQueue is fed by the upstream. The run
 * methods share the inherited get/addAndGet counter of missed signals, so new signals during a
 * drain make it loop again. produced2 counts consumed items so that upstream is asked for more in
 * batches of limit.
 */
package map.mobile.number.caller.id.blocker;

public final class QueuedEmissionSubscriber extends BaseQueueSubscriber {

    public final ConditionalSubscriber downstream;
    /**
     * Items taken from upstream since the last replenishing request; unlike produced, it also
     * counts items the downstream rejected, since they still used upstream demand.
     */
    public long produced2;

    public QueuedEmissionSubscriber(ConditionalSubscriber downstream, Worker worker, int bufferSize) {
        super(worker, bufferSize);
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(CancelableRequest s) {
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof SizedSubscription) {
                SizedSubscription saf = (SizedSubscription) s;
                int m = saf.getSize();
                // Mode 1: the subscription is itself the queue and holds every item, so done is
                // set and nothing is requested from upstream.
                if (m == 1) {
                    this.sourceMode = 1;
                    this.queue = saf;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    return;
                }

                // Mode 2: items keep arriving into the subscription's queue, so a first batch of
                // bufferSize is requested after the downstream has its subscription.
                if (m == 2) {
                    this.sourceMode = 2;
                    this.queue = saf;
                    this.downstream.onSubscribe(this);
                    s.request((long)this.bufferSize);
                    return;
                }
            }

            // Default case: a new ArrayQueue of bufferSize holds the items, and that many are
            // requested up front.
            this.queue = new ArrayQueue(this.bufferSize);
            this.downstream.onSubscribe(this);
            s.request((long)this.bufferSize);
        }
    }

    @Override
    public final void runAsync() {
        ConditionalSubscriber a = this.downstream;
        SimpleQueue q = this.queue;
        long e = this.produced;
        long consumed = this.produced2;
        // missed starts at 1 for the call that entered the drain; the loop ends only when
        // addAndGet brings the counter to 0.
        int missed = 1;

        while(true) {
            long r = this.requested.get();

            // Emits until the accepted count e reaches the requested amount r; r 5 with e 3 allows
            // two more accepted items.
            while(e != r) {
                boolean empty;
                boolean d = this.done;

                Object v;
                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // A failing poll cancels upstream, clears the queue, reports the error
                    // downstream and disposes the worker.
                    ErrorUtils.throwIfFatal(ex);
                    this.cancelled = true;
                    this.subscription.cancel();
                    q.clear();
                    a.onError(ex);
                    this.worker.dispose();
                    return;
                }

                if (v == null) {
                    empty = true;
                } else {
                    empty = false;
                }

                // done is read before poll, so done with an empty poll means the stream has ended
                // rather than that an item slipped in between the two reads.
                if (this.checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                // Only accepted items use up downstream demand; rejected ones are dropped but
                // still counted as consumed below.
                if (a.tryOnNext(v)) {
                    ++e;
                }

                ++consumed;
                // With limit 3, the third consumed item triggers request(3) and resets the count
                // to 0.
                if (consumed == this.limit) {
                    this.subscription.request(consumed);
                    consumed = 0L;
                }
            }

            if (e == r) {
                // Termination is also checked once demand is used up, so completion or an error
                // isn't held back by zero demand.
                if (this.checkTerminated(this.done, q.isEmpty(), a)) {
                    return;
                }
            }

            int w = this.get();
            // If no signal arrived since missed was read, progress is saved and the counter
            // lowered; otherwise the loop runs again with the new count.
            if (missed == w) {
                this.produced = e;
                this.produced2 = consumed;
                missed = this.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                missed = w;
            }
        }
    }

    @Override
    public final void runFused() {
        int missed = 1;

        do {
            if (this.cancelled) {
                return;
            }

            boolean d = this.done;
            // In fused mode onNext gets null rather than an item; item values come out only
            // through poll.
            this.downstream.onNext((Object)null);
            // done is read before the signal, so the terminal event follows the last signal for
            // items still queued.
            if (d) {
                this.cancelled = true;
                Throwable e = this.error;
                if (e != null) {
                    this.downstream.onError(e);
                } else {
                    this.downstream.onComplete();
                }

                this.worker.dispose();
                return;
            }

            missed = this.addAndGet(-missed);
        } while(missed != 0);

    }

    @Override
    public final void runSync() {
        ConditionalSubscriber a = this.downstream;
        SimpleQueue q = this.queue;
        long e = this.produced;
        int missed = 1;

        while(true) {
            long r = this.requested.get();

            while(e != r) {
                Object v;
                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    ErrorUtils.throwIfFatal(ex);
                    this.cancelled = true;
                    this.subscription.cancel();
                    a.onError(ex);
                    this.worker.dispose();
                    return;
                }

                if (this.cancelled) {
                    return;
                }

                // In sync mode the queue is finite, so an empty poll means it is exhausted and the
                // downstream completes.
                if (v == null) {
                    this.cancelled = true;
                    a.onComplete();
                    this.worker.dispose();
                    return;
                }

                if (a.tryOnNext(v)) {
                    ++e;
                }
            }

            if (this.cancelled) {
                return;
            }

            // Completes as soon as the queue is empty after demand runs out, without waiting for
            // another request.
            if (q.isEmpty()) {
                this.cancelled = true;
                a.onComplete();
                this.worker.dispose();
                return;
            }

            int w = this.get();
            if (missed == w) {
                this.produced = e;
                missed = this.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                missed = w;
            }
        }
    }

    @Override
    public final Object poll() {
        Object v = this.queue.poll();
        // Mode 1 queues need no replenishing. In other modes each polled item counts toward the
        // next batch: with limit 4, the fourth poll requests 4 and resets the count.
        if (v != null && this.sourceMode != 1) {
            long p = this.produced2 + 1L;
            if (p == this.limit) {
                this.produced2 = 0L;
                this.subscription.request(p);
            } else {
                this.produced2 = p;
            }
        }

        return v;
    }
}
