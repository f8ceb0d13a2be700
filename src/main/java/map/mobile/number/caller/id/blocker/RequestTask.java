package map.mobile.number.caller.id.blocker;

/**
 * A request with a listener. owner: the controller whose data is the listener of an ad server request.
 * Kind 2: BillingManager2.startRequest reads the owned purchases again (a restore) and hands their list to the
 * listener on the main thread.
 */
public final class RequestTask extends SuspendLambdaBase implements BinaryOperation {
    public ControllerCenter owner;
    public final BillingManager2 manager;
    public final ResultHandler listener;
    public final int kind;
    public int label;

    public RequestTask(BillingManager2 manager, ResultHandler listener, Continuation2 completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new RequestTask(manager, listener, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestTask) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            result = manager.billingService.fetchProducts(this);
            if (result == Suspended.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        java.util.List purchases = (java.util.List) result;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(purchases));
        return Unit.INSTANCE;
    }
}
