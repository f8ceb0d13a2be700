package map.mobile.number.caller.id.blocker;

/**
 * A completion handler node of a kotlinx job (kotlinx's JobNode): onComplete runs with the job's
 * cause; shouldHandle says whether it is meant to run when cancelling starts rather than at the end.
 */
public abstract class CompletionNode extends kotlinx.coroutines.JobNode {
    public abstract boolean shouldHandle();

    public abstract void onComplete(Throwable cause);

    @Override
    public final void invoke(Throwable cause) {
        onComplete(cause);
    }
}
