/*
 * A one-shot source that signals only completion or an error to an ErrorCallback2. subscribe
 * checks the observer and runs the subclass's subscribeActual. subscribeOn and observeOn each wrap
 * the source in a new task built on Relay: subscribeOn subscribes to the source from work
 * scheduled on the scheduler, and observeOn delivers the terminal signal through the scheduler.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A stream that only completes or fails.
 */
public abstract class CompletableTask {

    public abstract void subscribeActual(ErrorCallback2 observer);

    public final void subscribe(ErrorCallback2 observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            // A NullPointerException, including the null check above, reaches the caller
            // unchanged.
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            CoordinateConverter.onError(e);
            // Any other non-fatal failure goes to CoordinateConverter.onError and is then thrown
            // as a NullPointerException with the failure as its cause, so only that type leaves
            // subscribe.
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Runs the action on completion; an error goes to the global handler.
     */
    public final CallbackDisposable subscribe(RunnableAction onComplete) {
        // The same object observes the task and is returned to the caller.
        CallbackDisposable observer = new CallbackDisposable(onComplete);
        subscribe(observer);
        return observer;
    }

    public final CompletableTask subscribeOn(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        final CompletableTask source = this;
        final RxScheduler on = scheduler;
        return new CompletableTask() {
            @Override
            public void subscribeActual(final ErrorCallback2 observer) {
                final Relay parent = new Relay(observer, null);
                // The observer gets the Relay before the source is subscribed, so it can dispose
                // it while that work is still pending.
                observer.onSubscribe(parent);
                // The scheduled work is stored in parent.task, which Relay.dispose also disposes.
                DisposableHelper.replace(parent.task, on.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Relay has no scheduler here, so its onSubscribe does not call
                        // downstream.onSubscribe a second time.
                        source.subscribe(parent);
                    }
                }));
            }
        };
    }

    public final CompletableTask observeOn(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        final CompletableTask source = this;
        final RxScheduler on = scheduler;
        return new CompletableTask() {
            @Override
            public void subscribeActual(ErrorCallback2 observer) {
                source.subscribe(new Relay(observer, on));
            }
        };
    }

    /**
     * Passes completion or error on, through the scheduler when one is given.
     */
    static final class Relay extends AtomicReference implements ErrorCallback2, Disposable2, Runnable {
        final ErrorCallback2 downstream;
        final RxScheduler scheduler;
        final AtomicReference task = new AtomicReference();
        Throwable error;

        Relay(ErrorCallback2 downstream, RxScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            // Only the observeOn form hands itself downstream here; subscribeOn already did so
            // before scheduling.
            if (DisposableHelper.setOnce(this, disposable) && scheduler != null) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (scheduler == null) {
                downstream.onComplete();
            } else {
                // The Relay is its own Runnable; its reference now holds the scheduled delivery,
                // which dispose also reaches.
                DisposableHelper.replace(this, scheduler.scheduleDirect(this));
            }
        }

        @Override
        public void onError(Throwable error) {
            if (scheduler == null) {
                downstream.onError(error);
            } else {
                // The error is stored before scheduling, so run delivers onError rather than
                // onComplete.
                this.error = error;
                DisposableHelper.replace(this, scheduler.scheduleDirect(this));
            }
        }

        @Override
        public void run() {
            Throwable failure = error;
            if (failure != null) {
                // Cleared before delivery, so the error is passed on once.
                error = null;
                downstream.onError(failure);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(task);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable2) get());
        }
    }
}
