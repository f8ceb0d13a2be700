package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A stream of items with subscribeOn and observeOn (the base of SubscriberWrapper and
 * UpstreamWrapper); as the app's merged helper it also carries flow terminal operators (kotlinx's
 * single, lastOrNull, collect), the string preferences of the real-time locator, the billing
 * preferences and numeric system properties.
 */
public abstract class FlowUtils implements ObservableTask {
    private static final String LOCATOR_PREFS = "RealtimeLocator";

    protected FlowUtils() {
    }

    public abstract void subscribeActual(Observer2 observer);

    /**
     * Failures of subscribeActual other than NullPointerException are reported, then rethrown
     * wrapped in one.
     */
    @Override
    public final void subscribe(Observer2 observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            CoordinateConverter.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public final void safeSubscribe(Observer2 observer) {
        subscribe(observer);
    }

    /**
     * Subscribes with items ignored and errors sent to the global handler.
     */
    public final CallbackSubscriber subscribe() {
        return subscribe(CoordinateConverter.EMPTY_CONSUMER);
    }

    public final CallbackSubscriber subscribe(Consumer2 onNext) {
        CallbackSubscriber observer = new CallbackSubscriber(onNext);
        subscribe(observer);
        return observer;
    }

    public final CallbackSubscriber subscribeWithSubscriber(Consumer2 onNext) {
        return subscribe(onNext);
    }

    /**
     * Subscribes upstream from a task on the scheduler, so the source's work runs there.
     */
    public final FlowUtils subscribeOn(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        final FlowUtils source = this;
        final RxScheduler on = scheduler;
        return new UpstreamWrapper(this) {
            @Override
            public void subscribeActual(Observer2 observer) {
                final Relay parent = new Relay(observer, null);
                observer.onSubscribe(parent);
                DisposableHelper.replace(parent.task, on.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        source.subscribe(parent);
                    }
                }));
            }
        };
    }

    /**
     * Delivers items, error and completion in order on the scheduler.
     */
    public final FlowUtils observeOn(RxScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        final RxScheduler on = scheduler;
        return new UpstreamWrapper(this) {
            @Override
            public void subscribeActual(Observer2 observer) {
                upstream.subscribe(new Relay(observer, on.createWorker()));
            }
        };
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(LOCATOR_PREFS, Context.MODE_PRIVATE);
        return prefs.contains(key) ? prefs.getString(key, defaultValue) : defaultValue;
    }

    /** Writes at once (commit), so a read right after sees the value. */
    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(LOCATOR_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /** The billing preferences file: the package name plus ".billing". */
    public static String getBillingPrefsName(Context context) {
        return context.getPackageName() + ".billing";
    }

    public static long getBillingLong(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(getBillingPrefsName(context), Context.MODE_PRIVATE);
        return prefs.contains(key) ? prefs.getLong(key, 0L) : 0L;
    }

    /** A long system property, defaultValue when unset; a value that is not a number or lies outside min..max throws. */
    public static long getSystemLong(String name, long defaultValue, long min, long max) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** The only value of flow; an empty flow or a second value throws. */
    public static Object single(Flow flow, Continuation continuation) {
        return FlowKt.single(flow, continuation);
    }

    /** The last value of flow, or null when it emits none. */
    public static Object lastOrNull(Flow flow, Continuation continuation) {
        return FlowKt.lastOrNull(flow, continuation);
    }

    /** Collects flow into collector. */
    public static Object collectSafely(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    /**
     * Passes a stream on: directly (subscribeOn), or queued and drained on a worker (observeOn).
     */
    static final class Relay extends AtomicInteger implements Observer2, Disposable2, Runnable {
        static final Object COMPLETE = new Object();

        final Observer2 downstream;
        final Worker worker;
        final AtomicReference upstream = new AtomicReference();
        final AtomicReference task = new AtomicReference();
        final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
        volatile boolean disposed;
        boolean done;

        Relay(Observer2 downstream, Worker worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable2 disposable) {
            if (DisposableHelper.setOnce(upstream, disposable) && worker != null) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            if (worker == null) {
                downstream.onNext(value);
            } else {
                queue.offer(value);
                drain();
            }
        }

        @Override
        public void onError(Throwable error) {
            if (worker == null) {
                downstream.onError(error);
            } else {
                queue.offer(new ErrorItem(error));
                drain();
            }
        }

        @Override
        public void onComplete() {
            if (worker == null) {
                downstream.onComplete();
            } else {
                queue.offer(COMPLETE);
                drain();
            }
        }

        void drain() {
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            while (true) {
                Object item;
                while ((item = queue.poll()) != null) {
                    if (disposed || done) {
                        queue.clear();
                        return;
                    }
                    if (item == COMPLETE) {
                        done = true;
                        downstream.onComplete();
                        worker.dispose();
                    } else if (item instanceof ErrorItem) {
                        done = true;
                        downstream.onError(((ErrorItem) item).error);
                        worker.dispose();
                    } else {
                        downstream.onNext(item);
                    }
                }
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(task);
            if (worker != null) {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable2) upstream.get());
        }
    }

    /**
     * An error queued behind the items that came before it.
     */
    static final class ErrorItem {
        final Throwable error;

        ErrorItem(Throwable error) {
            this.error = error;
        }
    }
}
