package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * A cancellable continuation (kotlinx's CancellableContinuationImpl): a suspend call hands it to a
 * callback, returns getResult(), and resumes its caller when the callback resumes it or the job
 * of the caller is cancelled.
 */
public class LoadFunction implements Continuation2<Object> {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(LoadFunction.class, Object.class, "_state");
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = STATE;
    /** Decision in the top three bits (0 undecided, 1 suspended, 2 resumed); 536870911 is undecided. */
    public static final AtomicIntegerFieldUpdater DECISION = AtomicIntegerFieldUpdater.newUpdater(LoadFunction.class, "_decision");
    private static final int UNDECIDED = 536870911;
    private static final int SUSPENDED = (1 << 29) | UNDECIDED;
    private static final int RESUMED = (2 << 29) | UNDECIDED;

    private volatile Object _state = ActiveState.INSTANCE;
    private volatile int _decision = UNDECIDED;
    /** 1: cancellable; 2: cancellable and reusable through a ReusableContinuation. */
    public final int resumeMode;
    public final Continuation2 delegate;
    private volatile DisposableHandle parentHandle;
    private volatile Function1 onCancel;

    public LoadFunction(int resumeMode, Continuation2 delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    /** Ties this continuation to the caller's job: cancelling the job cancels it. */
    public void initCancellability() {
        Job job = getContext().get(Job.Key);
        if (job == null || isDone()) {
            return;
        }
        this.parentHandle = job.invokeOnCompletion(true, true, cause -> {
            cancel(job.getCancellationException());
            return Unit.INSTANCE;
        });
        if (isDone()) {
            detach();
        }
    }

    /** COROUTINE_SUSPENDED while not yet resumed; otherwise the value, or the failure is thrown. */
    public final Object getResult() {
        if (DECISION.compareAndSet(this, UNDECIDED, SUSPENDED)) {
            return SuspendMarker2.COROUTINE_SUSPENDED;
        }
        Object state = STATE.get(this);
        Throwable exception = getExceptionalResult(state);
        if (exception != null) {
            throw LoadFunction.<RuntimeException>rethrow(exception);
        }
        return getSuccessfulResult(state);
    }

    public boolean isDone() {
        return !(STATE.get(this) instanceof ActiveState);
    }

    public boolean isReusable() {
        return this.resumeMode == 2;
    }

    /** The cause a cancelled job gives its waiting continuations. */
    public Throwable getCancellationCause(Job job) {
        return job.getCancellationException();
    }

    @Override
    public void resumeWith(Object result) {
        Throwable failure = ResultKt.exceptionOf(result);
        Object update = failure != null ? new ExceptionHolder(false, failure) : result;
        if (STATE.compareAndSet(this, ActiveState.INSTANCE, update)) {
            detach();
            dispatchResume(result);
        } else if (!(STATE.get(this) instanceof CompletedState)) {
            throw new IllegalStateException("Already resumed, but proposed with update " + update);
        }
    }

    /** Cancels this continuation with cause; false when it was already resumed or cancelled. */
    public boolean cancel(Throwable cause) {
        if (!STATE.compareAndSet(this, ActiveState.INSTANCE, new CompletedState(null, cause))) {
            return false;
        }
        Function1 handler = this.onCancel;
        if (handler != null) {
            handler.invoke(cause);
        }
        detach();
        dispatchResume(ResultKt.createFailure(cause));
        return true;
    }

    /** Runs handler with the cause when this continuation is cancelled. */
    public void setOnCancel(Function1 handler) {
        this.onCancel = handler;
        Object state = STATE.get(this);
        if (state instanceof CompletedState && ((CompletedState) state).cancelCause != null) {
            handler.invoke(((CompletedState) state).cancelCause);
        }
    }

    /** Stops listening to the caller's job. */
    public void detach() {
        DisposableHandle handle = this.parentHandle;
        if (handle != null) {
            handle.dispose();
            this.parentHandle = null;
        }
    }

    public Throwable getExceptionalResult(Object state) {
        if (state instanceof ExceptionHolder) {
            return ((ExceptionHolder) state).cause;
        }
        return state instanceof CompletedState ? ((CompletedState) state).cancelCause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state instanceof CompletedState ? ((CompletedState) state).result : state;
    }

    /** Resumes the caller, unless it has not suspended yet: then getResult returns the state. */
    private void dispatchResume(Object result) {
        if (DECISION.compareAndSet(this, UNDECIDED, RESUMED)) {
            return;
        }
        this.delegate.resumeWith(result);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable exception) throws E {
        throw (E) exception;
    }

    @Override
    public String toString() {
        return "CancellableContinuation(" + this.delegate + "){" + STATE.get(this) + "}@" + CoroutineLauncher.identityHash(this);
    }
}
