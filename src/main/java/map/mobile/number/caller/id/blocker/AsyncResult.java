/*
 * A single-result reactive source: subscribe checks the observer and runs the subclass's
 * subscribeActual, which delivers either one value through onSuccess or one error through onError.
 * of wraps a non-null value, and subscribeOn and observeOn wrap this source in SubscribeOn or
 * ObserveOn, which move the subscription or the delivery onto an RxScheduler. blockingGet turns
 * the callbacks back into a return value by parking the calling thread on a latch. SubscribeOn
 * hands the downstream its SubscribeOnObserver before scheduling, so the downstream can dispose
 * both the upstream and the pending scheduled task.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A stream of one result: a value through onSuccess or an error through onError.
 */
public abstract class AsyncResult implements ObservableStream, SingleTask {

    /**
     * A result that is the given value, delivered as soon as it is subscribed.
     */
    public static AsyncResult of(Object value) {
        // A null value is refused when the result is created, so a result built here never emits
        // null.
        if (value == null) {
            throw new NullPointerException("item is null");
        }
        return new EmitterTask(value, 2);
    }

    /**
     * Failures of subscribeActual other than NullPointerException are rethrown wrapped in one.
     */
    @Override
    public final void subscribe(ResultCallback observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        // When subscribeActual throws, the callbacks may never run. A NullPointerException passes
        // through unchanged, and anything else first goes through the fatal check and then becomes
        // a NullPointerException whose cause is the original, so callers see one exception type.
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public abstract void subscribeActual(ResultCallback observer);

    /**
     * Another name for subscribe.
     */
    public final void addListener(ResultCallback observer) {
        subscribe(observer);
    }

    /**
     * Subscribes to this result on the scheduler, so its work runs there.
     */
    public final AsyncResult subscribeOn(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new SubscribeOn(this, scheduler);
    }

    /**
     * Delivers the result or error on the scheduler.
     */
    public final AsyncResult observeOn(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new ObserveOn(this, scheduler);
    }

    public final AsyncResult withScheduler(RxScheduler scheduler) {
        return observeOn(scheduler);
    }

    /**
     * Waits for the result on the calling thread; an error is rethrown.
     */
    public final Object blockingGet() {
        // outcome[0] holds the value and outcome[1] the error, and the latch opens on whichever
        // callback comes first. upstream keeps the disposable so that an interrupted wait can
        // cancel the work.
        final CountDownLatch latch = new CountDownLatch(1);
        final Object[] outcome = new Object[2];
        final AtomicReference upstream = new AtomicReference();
        subscribe(new ResultCallback() {
            @Override
            public void onSubscribe(Disposable2 disposable) {
                upstream.set(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                outcome[0] = value;
                latch.countDown();
            }

            @Override
            public void onError(Throwable error) {
                outcome[1] = error;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the upstream is disposed if onSubscribe has already delivered it, and
            // the interruption is then wrapped in a RuntimeException.
            Disposable2 disposable = (Disposable2) upstream.get();
            if (disposable != null) {
                disposable.dispose();
            }
            throw new RuntimeException(e);
        }
        // Unchecked errors are rethrown as they are, and a checked error is wrapped in a
        // RuntimeException. A null value from onSuccess is returned as null.
        Throwable error = (Throwable) outcome[1];
        if (error != null) {
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            if (error instanceof Error) {
                throw (Error) error;
            }
            throw new RuntimeException(error);
        }
        return outcome[0];
    }

    /**
     * Subscribes upstream from a task on the scheduler.
     */
    static final class SubscribeOn extends AsyncResult {
        final AsyncResult source;
        final RxScheduler scheduler;

        SubscribeOn(AsyncResult source, RxScheduler scheduler) {
            this.source = source;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribeActual(ResultCallback observer) {
            // onSubscribe runs before scheduling, so the downstream holds a disposable even before
            // the task starts. The scheduled task's handle is then stored in parent.task so that
            // dispose can cancel it.
            SubscribeOnObserver parent = new SubscribeOnObserver(observer, source);
            observer.onSubscribe(parent);
            DisposableHelper.replace(parent.task, scheduler.scheduleDirect(parent));
        }
    }

    /**
     * The AtomicReference itself holds the upstream disposable set in onSubscribe, task holds the
     * scheduler's handle, and dispose clears both.
     */
    static final class SubscribeOnObserver extends AtomicReference implements ResultCallback, Disposable2, Runnable {
        final ResultCallback downstream;
        final AsyncResult source;
        final AtomicReference task = new AtomicReference();

        SubscribeOnObserver(ResultCallback downstream, AsyncResult source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void run() {
            // This runs on the scheduler's thread, so the source's subscribeActual executes there.
            source.subscribe(this);
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(task);
        }

        @Override
        public boolean isDisposed() {
            // Only the upstream reference is checked, not the scheduled task.
            return DisposableHelper.isDisposed((Disposable2) get());
        }
    }

    /**
     * Hands the outcome to the scheduler before the downstream sees it.
     */
    static final class ObserveOn extends AsyncResult {
        final AsyncResult source;
        final RxScheduler scheduler;

        ObserveOn(AsyncResult source, RxScheduler scheduler) {
            this.source = source;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribeActual(ResultCallback observer) {
            // The subscription stays on the caller's thread; only the outcome passes through
            // SchedulingObserver together with the scheduler.
            source.subscribe(new SchedulingObserver(observer, scheduler));
        }
    }
}
