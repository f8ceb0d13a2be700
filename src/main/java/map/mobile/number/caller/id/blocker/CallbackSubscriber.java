/*
 * Subscribes with a value consumer and an error consumer, the latter defaulting to
 * ON_ERROR_MISSING. The upstream handle lives in this atomic reference, and the DISPOSED marker
 * stored there is the terminal flag that onNext, onError and onComplete check.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Ends a stream in consumers: items go to onNext, an error to onError (or the global handler).
 * The subscription handle is this object.
 */
public final class CallbackSubscriber extends AtomicReference implements Observer2, DisposableHandle {
    public final Consumer2 onNext;
    public final Consumer2 onError;

    public CallbackSubscriber(Consumer2 onNext) {
        this(onNext, CoordinateConverter.ON_ERROR_MISSING);
    }

    public CallbackSubscriber(Consumer2 onNext, Consumer2 onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onNext(Object value) {
        // Items arriving after dispose or a terminal event are dropped.
        if (isDisposed()) {
            return;
        }
        try {
            onNext.accept(value);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            ((Disposable2) get()).dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        // After termination there is no consumer left, so the error goes to the global handler
        // instead.
        if (isDisposed()) {
            CoordinateConverter.onError(error);
            return;
        }
        // Marked terminal before the consumer runs, so a nested or repeated onError takes the
        // branch above.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            // If the error consumer itself throws, both errors travel together to the global
            // handler.
            CoordinateConverter.onError(new CompositeException(error, e));
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
