/*
 * A completion handler whose kind chooses what happens when the watched job finishes. Kind 0
 * disposes a handle, and kind 1 passes the cause to an action. Any other kind resumes a waiting
 * continuation with the job's outcome. shouldHandle returns false for every kind.
 */
package map.mobile.number.caller.id.blocker;

public final class ContinuationHandler extends CompletionNode {
    public final int kind;
    public final Object target;

    public ContinuationHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean shouldHandle() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onComplete(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((kotlinx.coroutines.DisposableHandle) this.target).dispose();
                return;
            case 1:
                ((ActionFunction) this.target).invoke(cause);
                return;
            default:
                // The job's final state decides the resume value: a failure carrying the recorded
                // cause if it completed exceptionally, otherwise the unboxed result.
                kotlinx.coroutines.JobSupport parent = getJob();
                Object state = parent.getState$kotlinx_coroutines_core();
                boolean failed = state instanceof kotlinx.coroutines.CompletedExceptionally;
                LoadFunction target = (LoadFunction) this.target;
                if (failed) {
                    target.resumeWith(ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause));
                } else {
                    target.resumeWith(kotlinx.coroutines.JobSupportKt.unboxState(state));
                }
        }
    }
}
