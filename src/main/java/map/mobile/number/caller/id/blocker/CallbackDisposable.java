/*
 * Subscribes to a completion-only source, keeping the upstream handle in its own atomic reference.
 * Completion runs the action and an error goes to the global handler; either way the reference
 * ends marked disposed.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Ends a completion-only stream in an action; the subscription handle is this object.
 */
public final class CallbackDisposable extends AtomicReference implements ErrorCallback2, Disposable2, DisposableHandle {
    public final RunnableAction onComplete;

    public CallbackDisposable(RunnableAction onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onComplete() {
        try {
            onComplete.run();
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other failure of the action goes to the global
            // handler.
            ErrorUtils.throwIfFatal(e);
            CoordinateConverter.onError(e);
        }
        // lazySet stores the marker without a full fence; isDisposed reports true from then on.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        CoordinateConverter.onError(error);
        lazySet(DisposableHelper.DISPOSED);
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
