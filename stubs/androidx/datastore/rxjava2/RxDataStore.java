// Stand-in for androidx.datastore:datastore-rxjava2 (not served): RxDataStore, written from the
// app's callers. data() and updateDataAsync(..) return the app's own stream types; the values are
// stored through the real androidx.datastore DataStore it wraps.
package androidx.datastore.rxjava2;

import androidx.datastore.core.DataStore;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import map.mobile.number.caller.id.blocker.AsyncResult;
import map.mobile.number.caller.id.blocker.CancelableRequest;
import map.mobile.number.caller.id.blocker.Disposable2;
import map.mobile.number.caller.id.blocker.FlowableStream;
import map.mobile.number.caller.id.blocker.ResultCallback;
import map.mobile.number.caller.id.blocker.Subscriber;
import map.mobile.number.caller.id.blocker.ValueMapper;

/**
 * A DataStore read as a stream of snapshots and written through a transform that answers with
 * the updated value.
 */
public final class RxDataStore<T> {
    public final DataStore<T> delegate;
    public final CoroutineScope scope;

    public RxDataStore(DataStore<T> delegate, CoroutineScope scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    /**
     * The stored value, then every later change. Items are delivered as requested; when none is
     * requested only the latest snapshot is kept.
     */
    public FlowableStream data() {
        return new FlowableStream() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                final SnapshotSubscription subscription = new SnapshotSubscription(subscriber);
                subscriber.onSubscribe(subscription);
                Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> delegate.getData().collect((FlowCollector<T>) (value, next) -> {
                            subscription.offer(value);
                            return Unit.INSTANCE;
                        }, continuation));
                subscription.job = job;
                if (subscription.cancelled) {
                    job.cancel(null);
                }
                job.invokeOnCompletion(cause -> {
                    subscription.finish(cause);
                    return Unit.INSTANCE;
                });
            }
        };
    }

    /**
     * Runs the transform on the stored value inside the DataStore's update; the AsyncResult it
     * answers with gives the value to store, and that stored value is the result.
     */
    public AsyncResult updateDataAsync(final ValueMapper transform) {
        return new AsyncResult() {
            @Override
            public void subscribeActual(final ResultCallback observer) {
                final AtomicBoolean disposed = new AtomicBoolean();
                observer.onSubscribe(new Disposable2() {
                    @Override
                    public void dispose() {
                        disposed.set(true);
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed.get();
                    }
                });
                Continuation<T> completion = new Continuation<T>() {
                    @Override
                    public CoroutineContext getContext() {
                        return scope.getCoroutineContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        deliver(observer, disposed, result);
                    }
                };
                Object result;
                try {
                    // The transform's result is awaited with blockingGet inside DataStore's
                    // update, which blocks that thread, and the update starts from the subscribe
                    // call itself. The library's RxDataStore instead starts the update in a
                    // coroutine on its scope and awaits the transform's Single without blocking.
                    result = delegate.updateData((value, next) -> ((AsyncResult) transform.apply(value)).blockingGet(), completion);
                } catch (Throwable e) {
                    result = new Result.Failure(e);
                }
                if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    deliver(observer, disposed, result);
                }
            }
        };
    }

    static void deliver(ResultCallback observer, AtomicBoolean disposed, Object result) {
        if (disposed.get()) {
            return;
        }
        if (result instanceof Result.Failure) {
            observer.onError(((Result.Failure) result).exception);
        } else {
            observer.onSuccess(result);
        }
    }

    /**
     * Hands snapshots to one subscriber within its demand, keeping only the newest one while no
     * demand is left.
     */
    static final class SnapshotSubscription implements CancelableRequest {
        final Subscriber downstream;
        long requested;
        Object pending;
        volatile boolean cancelled;
        volatile Job job;
        boolean done;

        SnapshotSubscription(Subscriber downstream) {
            this.downstream = downstream;
        }

        synchronized void offer(Object value) {
            if (cancelled || done) {
                return;
            }
            if (requested > 0L) {
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
                downstream.onNext(value);
            } else {
                pending = value;
            }
        }

        synchronized void finish(Throwable cause) {
            if (cancelled || done) {
                return;
            }
            done = true;
            if (cause == null || cause instanceof CancellationException) {
                downstream.onComplete();
            } else {
                downstream.onError(cause);
            }
        }

        @Override
        public synchronized void request(long n) {
            if (n <= 0L) {
                return;
            }
            long sum = requested + n;
            requested = sum < 0L ? Long.MAX_VALUE : sum;
            Object value = pending;
            if (value != null && !cancelled && !done) {
                pending = null;
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
                downstream.onNext(value);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            Job running = job;
            if (running != null) {
                running.cancel(null);
            }
        }
    }
}
