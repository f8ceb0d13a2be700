/*
 * Runs the source once against a SafeObserver that drops values and passes errors and completion
 * to the observer. It completes only after the source returns normally.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Completes once its source has run and emitted; an error thrown by the source fails it.
 */
public final class ActionCompletable extends CompletableTask {
    public final Source source;

    public ActionCompletable(Source source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final ErrorCallback2 observer) {
        SafeObserver emitter = new SafeObserver(new Observer2() {
            @Override
            public void onSubscribe(Disposable2 disposable) {
            }

            @Override
            public void onNext(Object value) {
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
        // The observer gets the emitter as its disposable before the source runs.
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other error goes to onError, and the return skips
            // completion.
            ErrorUtils.throwIfFatal(e);
            emitter.onError(e);
            return;
        }
        emitter.onComplete();
    }
}
