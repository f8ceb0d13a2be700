package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * A scoped coroutine (kotlinx's ScopeCoroutine): runs a block in a scope of its own and, when it
 * and its children are done, resumes the caller's continuation uCont with the outcome.
 */
public abstract class AbstractCoroutine extends CoroutineJob implements ScopedCoroutine, CoroutineStackFrame {
    public final Continuation2 uCont;

    protected AbstractCoroutine(Continuation2 uCont, CoroutineContext context) {
        super(context, true, true);
        this.uCont = uCont;
    }

    /** The caller's frame, so frame walks pass from this scope to the code that opened it. */
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        return this.uCont instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.uCont : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    /** Completed from another thread (after children): resumes the caller through its dispatcher. */
    @Override
    protected final void afterCompletion(Object state) {
        IntrinsicsKt.intercepted(this.uCont).resumeWith(toResult(toAppState(state)));
    }

    @Override
    protected final void afterResume(Object state) {
        completeResume(toAppState(state));
    }

    /** Completed on the resuming thread: resumes the caller directly. */
    public void completeResume(Object state) {
        this.uCont.resumeWith(toResult(state));
    }

    /** A final state as the result uCont resumes with: an ExceptionHolder becomes a failure. */
    private static Object toResult(Object state) {
        return state instanceof ExceptionHolder ? ResultKt.createFailure(((ExceptionHolder) state).cause) : state;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return handleException(cause);
    }

    /** A child failed with e: true when this scope takes it (and is cancelled by it). */
    public boolean handleException(Throwable e) {
        return handleUnhandled(e);
    }

    /** kotlinx's default: cancellation is ignored, any other failure cancels this scope. */
    public final boolean handleUnhandled(Throwable e) {
        return super.childCancelled(e);
    }
}
