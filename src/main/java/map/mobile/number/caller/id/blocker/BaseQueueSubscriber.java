/*
 * Buffers items from an upstream source in a queue and hands delivery to a worker, which runs this
 * object. The inherited integer is a work-in-progress counter: drain schedules a run only when it
 * moves the counter from zero, so at most one pass over the queue is scheduled at a time. run
 * picks one of three subclass loops: the fused loop once downstream has called requestFusion, the
 * sync loop when sourceMode is 1, and the async loop otherwise. The loops can call checkTerminated
 * to turn cancellation, errors and completion into downstream signals.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseQueueSubscriber extends AtomicInteger implements Subscriber, Runnable, FusableQueue {
    public final Worker worker;
    public CancelableRequest subscription;
    public ItemQueue queue;
    public boolean outputFused;
    public volatile boolean cancelled;
    public volatile boolean done;
    public long produced;
    public int sourceMode;

    public final int bufferSize;
    public final int limit;
    public final AtomicLong requested;
    public Throwable error;

    public BaseQueueSubscriber(Worker worker, int bufferSize) {
        this.worker = worker;
        this.bufferSize = bufferSize;
        requested = new AtomicLong();
        // limit is bufferSize minus a quarter of it, rounded down: for 128, 128 - (128 >> 2) = 96;
        // for 10, 10 - 2 = 8.
        limit = bufferSize - (bufferSize >> 2);
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        // In mode 2 the incoming item is not enqueued here; the call only wakes the drain loop,
        // which reads the queue itself.
        if (sourceMode == 2) {
            drain();
            return;
        }

        // A full queue ends the stream: upstream is cancelled and the stored error is delivered by
        // the drain pass started just after.
        if (!queue.offer(t)) {
            subscription.cancel();
            error = new QueueFullException("Queue is full?!");
            done = true;
        }
        drain();
    }

    @Override
    public final boolean offer(Object v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            AppUtils5.addSaturated(requested, n);
            drain();
        }
    }

    @Override
    public final void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;

        subscription.cancel();
        worker.dispose();

        // The queue is cleared here only when no drain pass is running; otherwise the running pass
        // sees cancelled in checkTerminated and clears it. Clearing is skipped when output is
        // fused, since downstream then reads the queue directly.
        if (!outputFused && getAndIncrement() == 0) {
            queue.clear();
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A second terminal signal goes to the global error reporter instead of downstream.
        if (done) {
            CoordinateConverter.reportError(t);
            return;
        }
        error = t;
        done = true;
        drain();
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        drain();
    }

    public final void drain() {
        if (getAndIncrement() != 0) {
            return;
        }
        worker.schedule(this);
    }

    public final boolean checkTerminated(boolean d, boolean empty, Subscriber a) {
        if (cancelled) {
            clear();
            return true;
        }
        // An error is delivered as soon as done is seen, discarding queued items, while completion
        // waits until the queue is empty. Setting cancelled makes later calls return true at once.
        if (d) {
            Throwable e = error;
            if (e != null) {
                cancelled = true;
                clear();
                a.onError(e);
                worker.dispose();
                return true;
            } else if (empty) {
                cancelled = true;
                a.onComplete();
                worker.dispose();
                return true;
            }
        }

        return false;
    }

    @Override
    public final int requestFusion() {
        outputFused = true;
        return 2;
    }

    @Override
    public final void run() {
        if (outputFused) {
            runFused();
        } else if (sourceMode == 1) {
            runSync();
        } else {
            runAsync();
        }
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    public abstract void runSync();

    public abstract void runAsync();

    public abstract void runFused();
}
