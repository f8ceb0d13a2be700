package map.mobile.number.caller.id.blocker;

/** Connects the billing client (with retries), then runs the waiting block and resumes its caller with the result. */
public final class ConnectAndRunCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final BillingManager manager;
    public final ActionFunction block;
    public final LoadFunction pending;
    public int label;

    public ConnectAndRunCoroutine(BillingManager manager, Continuation2 completion, ActionFunction block, LoadFunction pending) {
        super(2, completion);
        this.manager = manager;
        this.block = block;
        this.pending = pending;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ConnectAndRunCoroutine(manager, completion, block, pending);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectAndRunCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        try {
            ResultKt.throwOnFailure(result);
            if (this.label == 0) {
                this.label = 1;
                if (BillingManager.connectWithRetryDefaults(manager, null, 0L, this, 5) == suspended) {
                    return suspended;
                }
            }
            if (this.label == 1) {
                this.label = 2;
                result = block.invoke(this);
                if (result == suspended) {
                    return suspended;
                }
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        pending.resumeWith(result);
        return Unit.INSTANCE;
    }
}
