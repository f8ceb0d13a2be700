package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine job that reports its end: onNext with the value it completed with, onError with
 * the cause it was cancelled or failed with (kotlinx's onCompleted/onCancelled).
 */
public abstract class CoroutineBase extends CoroutineJob {
    protected CoroutineBase(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    @Override
    protected final void onCompleted(Object value) {
        onNext(value);
    }

    @Override
    protected final void onCancelled(Throwable cause, boolean handled) {
        onError(handled, cause);
    }

    public void onNext(Object value) {
    }

    public void onError(boolean handled, Throwable cause) {
    }
}
