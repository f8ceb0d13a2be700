package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.Symbol;

/**
 * The app's coroutine job: kotlinx's AbstractCoroutine, seen through the app's completion states
 * (an ExceptionHolder for a failure, FallbackIntent.WAITING_CHILDREN while children run).
 */
public abstract class CoroutineJob extends AbstractCoroutine<Object> {
    /** The context of this coroutine: the parent context plus this job. */
    public final CoroutineContext context;

    protected CoroutineJob(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.context = getContext();
    }

    /** Starts block with receiver as this coroutine's body, the way mode says. */
    public final void start(StartMode mode, Object receiver, Object block) {
        start(mode.coroutineStart, receiver, (Function2) new CoroutineLauncher.ScopedBlock(block));
    }

    /** Completes this job with outcome unless it is already completing; returns the resulting state. */
    public final Object tryResume(Object outcome) {
        Object update = outcome instanceof ExceptionHolder ? new CompletedExceptionally(((ExceptionHolder) outcome).cause, false) : outcome;
        return toAppState(makeCompletingOnce$kotlinx_coroutines_core(update));
    }

    /** Completes this job with the failure a dispatcher threw while the block was being started. */
    public final Object tryFail(ExceptionHolder failure) {
        return tryResume(failure);
    }

    /** Runs after a block started undispatched has completed this job (see Objects2.invokeCoroutine). */
    public final void afterResume() {
        onCancelled();
    }

    /** Hook of afterResume: undoes what the undispatched start set up; nothing by default. */
    public void onCancelled() {
    }

    /** A job state of kotlinx as the app's state: a failure becomes an ExceptionHolder. */
    static Object toAppState(Object state) {
        if (state instanceof CompletedExceptionally) {
            return new ExceptionHolder(false, ((CompletedExceptionally) state).cause);
        }
        if (state instanceof Symbol && "COMPLETING_WAITING_CHILDREN".equals(((Symbol) state).symbol)) {
            return FallbackIntent.WAITING_CHILDREN;
        }
        return state;
    }
}
