package map.mobile.number.caller.id.blocker;

/**
 * Resumes a waiting coroutine with a stream's outcome: kind 0 waits for a completion, kind 1 for
 * a single value. Cancelling the coroutine disposes the subscription.
 */
public final class ResumeCallback implements ErrorCallback2, ResultCallback {
    public final LoadFunction continuation;
    public final int kind;

    public ResumeCallback(LoadFunction continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        this.continuation.setOnCancel(cause -> {
            disposable.dispose();
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void onComplete() {
        this.continuation.resumeWith(UnitValue.INSTANCE);
    }

    @Override
    public void onSuccess(Object value) {
        this.continuation.resumeWith(value);
    }

    @Override
    public void onError(Throwable error) {
        this.continuation.resumeWith(ResultKt.createFailure(error));
    }
}
