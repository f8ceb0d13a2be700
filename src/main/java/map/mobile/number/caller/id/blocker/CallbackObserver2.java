/*
 * Bridges a coroutine's outcome to an observer held in an AtomicReference. Kind 0 treats it as a
 * ConsumerObserver and signals completion while ignoring the value; any other kind treats it as a
 * SingleEmitterObserver and delivers the value as a success. Errors go to the observer's
 * tryOnError first, and when it refuses them or throws, the error goes to
 * UndeliverableExceptionHandler with the coroutine context. The kind given at construction must
 * match the reference's real type, since each branch casts it.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.CoroutineContext;

public final class CallbackObserver2 extends CoroutineBase {
    public final int kind;
    public final AtomicReference callback;

    public CallbackObserver2(CoroutineContext coroutineContext, AtomicReference atomicReference, int i) {
        super(coroutineContext, false, true);
        this.kind = i;
        this.callback = atomicReference;
    }

    @Override
    public final void onError(boolean handled, Throwable cause) {
        int i = this.kind;
        CoroutineContext coroutineContext = this.context;
        AtomicReference atomicReference = this.callback;
        switch (i) {
            case 0:
                try {
                    // False from tryOnError means the observer could not take the error, so it
                    // falls through to the global handler; if tryOnError throws, that throwable is
                    // first attached to the cause as suppressed.
                    if (((ConsumerObserver) atomicReference).tryOnError(cause)) {
                        return;
                    }
                } catch (Throwable suppressed) {
                    AppHelper.addSuppressedSafely(cause, suppressed);
                }
                UndeliverableExceptionHandler.handle(coroutineContext, cause);
                return;
            default:
                try {
                    if (((SingleEmitterObserver) atomicReference).tryOnError(cause)) {
                        return;
                    }
                } catch (Throwable suppressed) {
                    AppHelper.addSuppressedSafely(cause, suppressed);
                }
                UndeliverableExceptionHandler.handle(coroutineContext, cause);
                return;
        }
    }

    @Override
    public final void onNext(Object value) {
        int i = this.kind;
        CoroutineContext coroutineContext = this.context;
        AtomicReference atomicReference = this.callback;
        switch (i) {
            case 0:
                try {
                    ConsumerObserver consumerObserver = (ConsumerObserver) atomicReference;
                    Object current = consumerObserver.get();
                    // Swapping in DISPOSED atomically makes completion fire at most once: a repeat
                    // call sees DISPOSED either from get or from getAndSet and returns without
                    // calling onComplete.
                    Disposable2 disposed = DisposableHelper.DISPOSED;
                    if (current != disposed) {
                        Disposable2 previous = (Disposable2) consumerObserver.getAndSet(disposed);
                        if (previous != disposed) {
                            try {
                                ((ErrorCallback2) consumerObserver.observer).onComplete();
                                return;
                            } finally {
                                // Disposing in finally releases the previous disposable even when
                                // onComplete throws; null means nothing was set yet.
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                        }
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    // A throw from the completion path is not rethrown into the coroutine but
                    // routed to the undeliverable handler.
                    UndeliverableExceptionHandler.handle(coroutineContext, error);
                    return;
                }
            default:
                // Any other kind passes the result value to onSuccess; a throw from it is routed
                // to the undeliverable handler instead of propagating.
                try {
                    ((SingleEmitterObserver) atomicReference).onSuccess(value);
                    return;
                } catch (Throwable error) {
                    UndeliverableExceptionHandler.handle(coroutineContext, error);
                    return;
                }
        }
    }
}
