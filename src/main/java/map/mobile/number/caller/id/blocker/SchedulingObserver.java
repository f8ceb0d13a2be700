/*
 * Keeps the upstream disposable in its own reference slot. When a result or error arrives, it is
 * stored in a field and this object is scheduled as a Runnable. The scheduled task then replaces
 * the upstream disposable in the slot, so dispose cancels the pending delivery.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Delivers a single result to its downstream on the scheduler (observeOn for one result).
 */
public class SchedulingObserver extends AtomicReference implements ResultCallback, Disposable2, Runnable {
    public final ResultCallback downstream;
    public final RxScheduler scheduler;
    public Object value;
    public Throwable error;

    public SchedulingObserver(ResultCallback downstream, RxScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        // Downstream receives this object as its disposable only when setOnce accepts the first
        // upstream disposable.
        if (DisposableHelper.setOnce(this, disposable)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        this.value = value;
        // The value is stored before scheduling, so run finds it when the scheduler calls back.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public final void run() {
        // A stored error takes precedence; otherwise the value, even when null, is delivered as a
        // success.
        Throwable failure = error;
        if (failure != null) {
            downstream.onError(failure);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable2) get());
    }
}
