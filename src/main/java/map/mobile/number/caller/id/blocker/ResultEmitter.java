package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The emitter a single-result source publishes into: the first value or error is delivered,
 * later ones are dropped (a late error goes to the global handler).
 */
public class ResultEmitter extends AtomicReference implements ResultSink, Disposable2 {
    public final ResultCallback downstream;

    public ResultEmitter(ResultCallback downstream) {
        this.downstream = downstream;
    }

    @Override
    public void publish(Object value) {
        onSuccess(value);
    }

    public void onSuccess(Object value) {
        if (get() != DisposableHelper.DISPOSED) {
            Disposable2 previous = (Disposable2) getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
                try {
                    if (value == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        downstream.onSuccess(value);
                    }
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
    }

    public void onError(Throwable error) {
        if (!tryOnError(error)) {
            CoordinateConverter.onError(error);
        }
    }

    public boolean tryOnError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (get() != DisposableHelper.DISPOSED) {
            Disposable2 previous = (Disposable2) getAndSet(DisposableHelper.DISPOSED);
            if (previous != DisposableHelper.DISPOSED) {
                try {
                    downstream.onError(error);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable2) get());
    }
}
