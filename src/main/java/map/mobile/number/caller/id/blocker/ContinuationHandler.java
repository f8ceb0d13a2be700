package map.mobile.number.caller.id.blocker;

public final class ContinuationHandler extends CompletionHandlerBase {
    public final int kind;
    public final Object target;

    public ContinuationHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean shouldSkip() {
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
    public final void handle(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((Disposable) this.target).dispose();
                return;
            case 1:
                ((ActionFunction) this.target).invoke(cause);
                return;
            default:
                Job parent = getJob();
                Object state = Job.stateUpdater.get(parent);
                boolean failed = state instanceof ExceptionHolder;
                Resumable target = (CancellableResumer) this.target;
                if (failed) {
                    target.resumeWith(Failures.createFailure(((ExceptionHolder) state).cause));
                } else {
                    target.resumeWith(FallbackIntent.resultOf(state));
                }
        }
    }
}
