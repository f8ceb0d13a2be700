/*
 * Takes items from an upstream source and drains them to a downstream subscriber on a worker. The
 * mode is chosen at subscription: sync fusion uses the upstream itself as the queue, already
 * complete and never requested from. Async fusion also uses the upstream as the queue but requests
 * bufferSize items, and otherwise a ring buffer of bufferSize is used. The inherited atomic int
 * counts pending drain signals, and each run loop exits only after subtracting everything it has
 * seen and reaching zero. produced and limit batch the re-requests to upstream.
 */
package map.mobile.number.caller.id.blocker;

public final class QueueSubscriber extends BaseQueueSubscriber {
    public final DownstreamSubscriber subscriber;

    public QueueSubscriber(DownstreamSubscriber subscriber, Worker worker, int i) {
        super(worker, i);
        this.subscriber = subscriber;
    }

    @Override
    public final void onSubscribe(CancelableRequest cancelableRequest) {
        // Continues only when the validator accepts the new subscription against the current one.
        if (SubscriptionValidator.validate(this.subscription, cancelableRequest)) {
            this.subscription = cancelableRequest;
            if (cancelableRequest instanceof FuseableSubscription) {
                FuseableSubscription sized = (FuseableSubscription) cancelableRequest;
                int mode = sized.getSize();
                // Mode 1 means every item is already available, so done is set at once and no
                // request is made.
                if (mode == 1) {
                    this.sourceMode = 1;
                    this.queue = sized;
                    this.done = true;
                    this.subscriber.onSubscribed(this);
                    return;
                }
                // Mode 2 means upstream fills the shared queue itself, but it still needs
                // bufferSize items of demand.
                if (mode == 2) {
                    this.sourceMode = 2;
                    this.queue = sized;
                    this.subscriber.onSubscribed(this);
                    cancelableRequest.request(this.bufferSize);
                    return;
                }
            }
            // Without fusion, items arrive through the ring buffer sized to bufferSize, and the
            // same amount is requested upfront.
            this.queue = new ArrayRingQueue(this.bufferSize);
            this.subscriber.onSubscribed(this);
            cancelableRequest.request(this.bufferSize);
        }
    }

    @Override
    public final void runAsync() {
        int nextMissed;
        DownstreamSubscriber subscriber = this.subscriber;
        ItemQueue queue = this.queue;
        // Resumes the replenishment count saved at the end of the previous run.
        long emitted = this.produced;
        int missed = 1;
        while (true) {
            long requestedCount = this.requested.get();
            while (emitted != requestedCount) {
                // done is read before polling, so an empty poll with done already true really
                // means the stream has ended.
                boolean done = this.done;
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable th) {
                    // Fatal errors are rethrown. Any other poll failure cancels upstream, clears
                    // the queue, sends the error downstream and disposes the worker.
                    ErrorUtils.throwIfFatal(th);
                    this.cancelled = true;
                    this.subscription.cancel();
                    queue.clear();
                    subscriber.onError(th);
                    this.worker.dispose();
                    return;
                }
                boolean empty = item == null;
                if (checkTerminated(done, empty, subscriber)) {
                    return;
                }
                if (empty) {
                    break;
                }
                subscriber.onNextItem(item);
                emitted++;
                // After limit items are emitted, the same number is requested again and taken off
                // the outstanding demand, unless demand is unbounded. For example, with limit 3,
                // every third item triggers request(3).
                if (emitted == this.limit) {
                    if (requestedCount != Long.MAX_VALUE) {
                        requestedCount = this.requested.addAndGet(-emitted);
                    }
                    this.subscription.request(emitted);
                    emitted = 0;
                }
            }
            // With demand used up, termination is still checked, so completion or an error is
            // delivered without waiting for more requests.
            if (emitted == requestedCount && checkTerminated(this.done, queue.isEmpty(), subscriber)) {
                return;
            }
            // If no new drain signals arrived during this pass, produced is saved and the handled
            // count is subtracted. Otherwise the loop runs again with the newer count. For
            // example, missed 1 and current 3 loop again, and then subtracting 3 reaches 0 and
            // exits.
            int current = get();
            if (missed == current) {
                this.produced = emitted;
                nextMissed = addAndGet(-missed);
                if (nextMissed == 0) {
                    return;
                }
            } else {
                nextMissed = current;
            }
            missed = nextMissed;
        }
    }

    @Override
    public final void runFused() {
        int nextMissed;
        int missed = 1;
        do {
            if (this.cancelled) {
                return;
            }
            // done is captured before the signal, so the terminal event follows the last
            // availability signal. A null onNextItem tells downstream that items are ready to
            // poll.
            boolean done = this.done;
            this.subscriber.onNextItem(null);
            if (done) {
                this.cancelled = true;
                Throwable th = this.error;
                if (th != null) {
                    this.subscriber.onError(th);
                } else {
                    this.subscriber.onComplete();
                }
                this.worker.dispose();
                return;
            }
            nextMissed = addAndGet(-missed);
            missed = nextMissed;
        } while (nextMissed != 0);
    }

    /**
     * Sync-fused source: a null poll marks the end of the stream, and no requests are ever sent
     * upstream.
     */
    @Override
    public final void runSync() {
        int nextMissed;
        DownstreamSubscriber subscriber = this.subscriber;
        ItemQueue queue = this.queue;
        long emitted = this.produced;
        int missed = 1;
        while (true) {
            long requestedCount = this.requested.get();
            while (emitted != requestedCount) {
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable th) {
                    ErrorUtils.throwIfFatal(th);
                    this.cancelled = true;
                    this.subscription.cancel();
                    subscriber.onError(th);
                    this.worker.dispose();
                    return;
                }
                if (this.cancelled) {
                    return;
                }
                // A null item here completes the stream at once, because the source holds all its
                // items upfront.
                if (item == null) {
                    this.cancelled = true;
                    subscriber.onComplete();
                    this.worker.dispose();
                    return;
                }
                subscriber.onNextItem(item);
                emitted++;
            }
            if (this.cancelled) {
                return;
            }
            // When demand runs out on an empty queue, completion is sent without waiting for
            // further requests.
            if (queue.isEmpty()) {
                this.cancelled = true;
                subscriber.onComplete();
                this.worker.dispose();
                return;
            } else {
                int current = get();
                if (missed == current) {
                    this.produced = emitted;
                    nextMissed = addAndGet(-missed);
                    if (nextMissed == 0) {
                        return;
                    }
                } else {
                    nextMissed = current;
                }
                missed = nextMissed;
            }
        }
    }

    /**
     * Downstream polls here in fused modes. Outside sync mode each item counts toward limit, and
     * reaching it resets produced and requests that many more. For example, with limit 4 the
     * fourth item triggers request(4).
     */
    @Override
    public final Object poll() {
        Object item = this.queue.poll();
        if (item != null && this.sourceMode != 1) {
            long next = this.produced + 1;
            if (next == this.limit) {
                this.produced = 0L;
                this.subscription.request(next);
            } else {
                this.produced = next;
            }
        }
        return item;
    }
}
