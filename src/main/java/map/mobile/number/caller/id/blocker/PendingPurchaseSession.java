package map.mobile.number.caller.id.blocker;

/**
 * A billing query queued while the client connects: once run (PendingQueriesFlushCoroutine), it
 * runs its block and resumes the waiting caller with the block's result; a caller already resumed
 * (cancelled, or failed to connect) is skipped.
 */
public final class PendingPurchaseSession extends SuspendLambdaBase implements ActionFunction {
    public final ActionFunction block;
    public final LoadFunction onLoad;
    public int label;

    public PendingPurchaseSession(ActionFunction block, LoadFunction onLoad, Continuation2 completion) {
        super(1, completion);
        this.block = block;
        this.onLoad = onLoad;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new PendingPurchaseSession(block, onLoad, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((PendingPurchaseSession) create((Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0 && onLoad.isDone()) {
            return Unit.INSTANCE;
        }
        try {
            if (this.label == 0) {
                this.label = 1;
                result = block.invoke(this);
                if (result == Suspended.COROUTINE_SUSPENDED) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        onLoad.resumeWith(result);
        return Unit.INSTANCE;
    }
}
