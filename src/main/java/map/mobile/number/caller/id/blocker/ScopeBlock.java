package map.mobile.number.caller.id.blocker;

/**
 * Launched after a query was queued (LoadCoroutine): connects the billing client (with retries),
 * then runs the queued queries; if connecting throws, the waiting caller resumes with the failure.
 */
public final class ScopeBlock extends SuspendLambdaBase implements BinaryOperation {
    public final BillingManager manager;
    public final ExecutePendingBlockCoroutine session;
    public final LoadFunction onLoad;
    public int label;

    public ScopeBlock(BillingManager manager, Continuation2 completion, ExecutePendingBlockCoroutine session, LoadFunction onLoad) {
        super(2, completion);
        this.manager = manager;
        this.session = session;
        this.onLoad = onLoad;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ScopeBlock(manager, completion, session, onLoad);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScopeBlock) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        try {
            if (this.label == 0) {
                this.label = 1;
                result = BillingManager.connectWithRetryDefaults(manager, null, 0L, this, 5);
                if (result == suspended) {
                    return suspended;
                }
            }
            if (this.label == 1) {
                ResultKt.throwOnFailure(result);
                this.label = 2;
                result = new PendingQueriesFlushCoroutine(manager, this).invokeSuspend(Unit.INSTANCE);
                if (result == suspended) {
                    return suspended;
                }
            }
        } catch (Throwable e) {
            // Not connected: the caller gets the failure; the queued block stays for the next flush.
            if (!onLoad.isDone()) {
                onLoad.resumeWith(ResultKt.createFailure(e));
            }
        }
        return Unit.INSTANCE;
    }
}
