/*
 * A single-result source whose subscribe behavior depends on kind. Kind 0 hands an emitter to a
 * producer callback. Kind 1 pulls one value from a supplier. Any other kind emits the stored
 * object itself. In every branch the subscriber gets onSubscribe before any result or error.
 */
package map.mobile.number.caller.id.blocker;

public final class EmitterTask extends AsyncResult {
    public final int kind;
    public final Object source;

    public EmitterTask(Object obj, int i) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override // map.mobile.number.caller.id.blocker.AsyncResult
    public final void subscribeActual(ResultCallback resultCallback) {
        switch (kind) {
            case 0: {
                ResultEmitter emitter = new ResultEmitter(resultCallback);
                resultCallback.onSubscribe(emitter);
                try {
                    ((ResultCallback2) source).onResult(emitter);
                } catch (Throwable th) {
                    // Fatal errors are rethrown here. Other errors go to the emitter, and if the
                    // emitter can no longer deliver them they go to the global error report.
                    ErrorUtils.throwIfFatal(th);
                    if (!emitter.tryOnError(th)) {
                        CoordinateConverter.reportError(th);
                    }
                }
                return;
            }
            case 1: {
                DisposeAction action = CoordinateConverter.defaultAction;
                CompositeQueue compositeQueue = new CompositeQueue(action, 2);
                resultCallback.onSubscribe(compositeQueue);
                // If the subscriber disposed during onSubscribe, the supplier is never called and
                // no value is sent.
                if (compositeQueue.isDisposed()) {
                    return;
                }
                Object call;
                try {
                    call = ((ValueSupplier) source).getValue();
                } catch (Throwable th2) {
                    ErrorUtils.throwIfFatal(th2);
                    // After disposal no subscriber can receive the error, so it is reported
                    // globally instead.
                    if (compositeQueue.isDisposed()) {
                        CoordinateConverter.reportError(th2);
                        return;
                    } else {
                        resultCallback.onError(th2);
                        return;
                    }
                }
                if (!compositeQueue.isDisposed()) {
                    resultCallback.onSuccess(call);
                }
                return;
            }
            default: {
                // The value is already known, so there is nothing to cancel.
                resultCallback.onSubscribe(NoOpDisposable.INSTANCE);
                resultCallback.onSuccess(source);
                return;
            }
        }
    }
}
