/*
 * Observer that forwards terminal events and tracks its upstream subscription in an
 * AtomicReference, in one of two modes chosen by the constructor. Kind 0 holds two Consumer2
 * callbacks, one for success values and one for errors, and keeps the subscription in this
 * reference itself. Kind 1 wraps an Observer2 and keeps the upstream in a separate AtomicReference
 * stored in errorConsumer, so disposing it clears both references. Exceptions thrown by consumers
 * are not propagated except fatal ones; the rest are passed to ReflectionUtils.handleError.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements ResultCallback, Disposable2, Observer2 {
    public final Object downstream;
    public final Object errorConsumer;
    public final int kind;

    public CallbackObserver(Consumer2 consumer2, Consumer2 consumer22) {
        super();
        this.kind = 0;
        this.downstream = consumer2;
        this.errorConsumer = consumer22;
    }

    @Override // map.mobile.number.caller.id.blocker.Observer2
    public void onNext(Object obj) {
        ((Observer2) this.downstream).onNext(obj);
    }

    @Override // map.mobile.number.caller.id.blocker.ResultCallback
    public void onComplete() {
        ((Observer2) this.downstream).onComplete();
    }

    @Override // map.mobile.number.caller.id.blocker.ResultCallback
    public void onSubscribe(Disposable2 disposable2) {
        switch (this.kind) {
            case 0:
                // setOnce stores the first upstream disposable; kind 1 stores it in the separate
                // reference instead of this one.
                DisposableUtils.setOnce(this, disposable2);
                return;
            default:
                DisposableUtils.setOnce((AtomicReference) this.errorConsumer, disposable2);
                return;
        }
    }

    public CallbackObserver(Observer2 observer2) {
        super();
        this.kind = 1;
        this.downstream = observer2;
        this.errorConsumer = new AtomicReference();
    }

    @Override // map.mobile.number.caller.id.blocker.Disposable2
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableUtils.dispose(this);
                return;
            default:
                // Kind 1 disposes the upstream reference before this one, so both subscriptions
                // are released by one call.
                DisposableUtils.dispose((AtomicReference) this.errorConsumer);
                DisposableUtils.dispose(this);
                return;
        }
    }

    @Override // map.mobile.number.caller.id.blocker.Disposable2
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return get() == DisposableUtils.DISPOSED;
            default:
                return DisposableUtils.isDisposed((Disposable2) get());
        }
    }

    @Override // map.mobile.number.caller.id.blocker.ResultCallback
    public void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // The reference is marked DISPOSED before the consumer runs, so isDisposed already
                // reports true while the error is being handled.
                lazySet(DisposableUtils.DISPOSED);
                try {
                    ((Consumer2) this.errorConsumer).accept(th);
                    return;
                } catch (Throwable th2) {
                    // Fatal throwables are rethrown. Any other failure in the error consumer is
                    // combined with the original error so that neither is lost.
                    ErrorUtils.throwIfFatal(th2);
                    ReflectionUtils.handleError(new CombinedException(th, th2));
                    return;
                }
            default:
                ((Observer2) this.downstream).onError(th);
                return;
        }
    }

    @Override // map.mobile.number.caller.id.blocker.ResultCallback
    public void onSuccess(Object obj) {
        // As with onError, the observer counts as disposed before the success consumer is called.
        // A consumer failure is reported to ReflectionUtils.handleError rather than thrown to the
        // caller.
        lazySet(DisposableUtils.DISPOSED);
        try {
            ((Consumer2) this.downstream).accept(obj);
        } catch (Throwable th) {
            ErrorUtils.throwIfFatal(th);
            ReflectionUtils.handleError(th);
        }
    }
}
